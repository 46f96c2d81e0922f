package com.elrelix.app.ad.vivo.requester

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elrelix.app.AdEvent
import com.elrelix.app.ad.abs.AbstractAdRequester
import com.vivo.mobilead.banner.BannerAdParams
import com.vivo.mobilead.banner.VivoBannerAd
import com.vivo.mobilead.listener.IAdListener
import com.vivo.mobilead.model.VivoAdError
import java.util.concurrent.atomic.AtomicReference

class VivoBannerRequester : AbstractAdRequester() {
    private val bannerAdControllerRef: AtomicReference<VivoBannerAd> = AtomicReference()
    private val bannerContainerRef: AtomicReference<ViewGroup> = AtomicReference()

    override fun requestAd(activity: Activity, adId: String, adContainer: FrameLayout) {
        // Each request replaces the previous banner: the old controller is destroyed and its view
        // removed first, so only one is held at a time.
        destroyAd()
        adContainer.removeAllViews()
        bannerContainerRef.set(adContainer)
        // The container stays hidden until showAd, so a loaded banner is not visible before it is
        // asked for.
        adContainer.visibility = View.GONE
        val builder = BannerAdParams.Builder(adId)
        builder.setRefreshIntervalSeconds(60)
        val adApi = VivoBannerAd(activity, builder.build(), object : IAdListener {
            override fun onAdReady() {
                refreshAdEvent(AdEvent.ad_loaded, adId, "banner", null)
            }

            override fun onAdFailed(vivoAdError: VivoAdError) {
                // Destroys the failed controller, so its view and refresh do not live on.
                destroyAd()
                refreshAdEvent(AdEvent.load_fail, adId, "banner", vivoAdError.toString())
            }

            override fun onAdClick() {
                refreshAdEvent(AdEvent.ad_click, adId, "banner", null)
            }

            override fun onAdShow() {
                refreshAdEvent(AdEvent.ad_show, adId, "banner", null)

            }

            override fun onAdClosed() {
                refreshAdEvent(AdEvent.ad_closed, adId, "banner", null)
            }
        })
        // A null adView is reported as a load failure, and the controller is then not kept.
        val targetView = adApi.adView
        targetView?.let {
            adContainer.addView(targetView)
            bannerAdControllerRef.set(adApi)
        } ?: run {
            refreshAdEvent(AdEvent.load_fail, adId, "banner", "banner ad view is null")
        }
    }

    override fun showAd(adId: String) {
        // Does nothing before the first requestAd, while the container reference is null.
        bannerContainerRef.get()?.visibility = View.VISIBLE
    }

    fun destroyAd() {
        // getAndSet clears the reference atomically, so repeated or concurrent calls destroy a
        // given ad at most once.
        val bannerAd = bannerAdControllerRef.getAndSet(null)
        bannerAd?.destroy()
    }
}
