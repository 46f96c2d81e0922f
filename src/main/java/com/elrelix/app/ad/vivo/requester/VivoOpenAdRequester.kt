/*
 * Loads a vivo splash (open) ad. requestAd fills SplashAdParams with a fetch timeout, an empty
 * title and description and a portrait orientation. It then builds a VivoSplashAd whose listener
 * maps dismiss, no-ad, present and click to refreshAdEvent under "open_ad", and calls loadAd.
 * showAd takes no action for this format.
 */
package com.elrelix.app.ad.vivo.requester

import android.app.Activity
import android.text.TextUtils
import android.widget.FrameLayout
import com.elrelix.app.AdEvent
import com.elrelix.app.ad.abs.AbstractAdRequester
import com.vivo.ad.model.AdError
import com.vivo.ad.splash.SplashAdListener
import com.vivo.mobilead.splash.SplashAdParams
import com.vivo.mobilead.splash.VivoSplashAd

class VivoOpenAdRequester : AbstractAdRequester() {

    override fun requestAd(activity: Activity, adId: String, adContainer: FrameLayout?) {
        // The orientation is a fixed local, so the check below always yields 1, which is portrait.
        val orientation = "portrait"
        val builder = SplashAdParams.Builder(adId)
        // Caps how long the SDK may spend fetching the splash.
        builder.setFetchTimeout(3000)
        builder.setAppTitle("")
        builder.setAppDesc("")
        // 1 = portrait, 2 = landscape
        builder.setSplashOrientation(
            if (TextUtils.equals(
                    "portrait",
                    orientation
                )
            ) 1 else 2
        )

        // Unlike the other vivo ad constructors here, VivoSplashAd takes the listener before the
        // params.
        val vivoSplashAd = VivoSplashAd(
            activity, object : SplashAdListener {
                // Dismissal is reported as ad_closed, the same event the other formats send when
                // they close.
                override fun onADDismissed() {
                    refreshAdEvent(AdEvent.ad_closed, adId, "open_ad", null)
                }

                override fun onNoAD(vivoAdError: AdError) {
                    refreshAdEvent(
                        AdEvent.load_fail, adId, "open_ad",
                        "code = ${vivoAdError.errorCode} errorMsg = ${vivoAdError.errorMsg}"
                    )

                }

                override fun onADPresent() {
                    refreshAdEvent(AdEvent.ad_show, adId, "open_ad", null)
                }

                override fun onADClicked() {
                    refreshAdEvent(AdEvent.ad_click, adId, "open_ad", null)
                }

            }, builder.build()
        )
        vivoSplashAd.loadAd()
    }

    override fun showAd(adId: String?) {
    }

}
