/*
 * Loads and shows a vivo interstitial ad. requestAd builds the ad with a listener that forwards
 * each SDK callback to refreshAdEvent under the "interstitial" key, stores the instance and starts
 * loading it. showAd later displays whichever instance was stored last. The container argument is
 * not used.
 */
package com.elrelix.app.ad.vivo.requester

import android.app.Activity
import android.widget.FrameLayout
import com.elrelix.app.AdEvent
import com.elrelix.app.ad.abs.AbstractAdRequester
import com.vivo.mobilead.interstitial.InterstitialAdParams
import com.vivo.mobilead.interstitial.VivoInterstitialAd
import com.vivo.mobilead.listener.IAdListener
import com.vivo.mobilead.model.VivoAdError
import java.util.concurrent.atomic.AtomicReference

class VivoInterstitialRequester : AbstractAdRequester() {
    /**
     * Holds only the most recent instance, because each requestAd overwrites it.
     */
    private val interstitialAdRef = AtomicReference<VivoInterstitialAd>()

    override fun requestAd(activity: Activity, adId: String, adContainer: FrameLayout?) {
        val builder = InterstitialAdParams.Builder(adId)
        val vivoInterstitialAd = VivoInterstitialAd(
            activity,
            builder.build(),
            object : IAdListener {
                override fun onAdReady() {
                    refreshAdEvent(AdEvent.ad_loaded, adId, "interstitial", null)
                }

                // The failure detail is flattened into one string built from the SDK error code
                // and message.
                override fun onAdFailed(adError: VivoAdError) {
                    refreshAdEvent(
                        AdEvent.load_fail, adId, "interstitial",
                        "code = ${adError.errorCode} errorMsg = ${adError.errorMsg}"
                    )
                }

                override fun onAdShow() {
                    refreshAdEvent(AdEvent.ad_show, adId, "interstitial", null)
                }

                override fun onAdClick() {
                    refreshAdEvent(AdEvent.ad_click, adId, "interstitial", null)
                }

                override fun onAdClosed() {
                    refreshAdEvent(AdEvent.ad_closed, adId, "interstitial", null)
                }
            }
        )
        interstitialAdRef.set(vivoInterstitialAd)
        vivoInterstitialAd.load()
    }

    /**
     * Does nothing until a requestAd has stored an instance. The reference is kept after showing,
     * so a second call targets the same instance again.
     */
    override fun showAd(adId: String?) {
        interstitialAdRef.get()?.showAd()
    }

}
