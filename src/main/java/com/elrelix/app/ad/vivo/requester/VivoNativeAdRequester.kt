/*
 * Requests a vivo native ad with params built from the ad id. The VivoNativeAd is created, loaded
 * at once and not stored. Of its listener callbacks, a no-ad result is turned into a load_fail
 * event under the "native" key.
 */
package com.elrelix.app.ad.vivo.requester

import android.app.Activity
import android.widget.FrameLayout
import com.elrelix.app.AdEvent
import com.elrelix.app.ad.abs.AbstractAdRequester
import com.vivo.ad.model.AdError
import com.vivo.ad.nativead.NativeAdListener
import com.vivo.ad.nativead.NativeResponse
import com.vivo.mobilead.nativead.NativeAdParams
import com.vivo.mobilead.nativead.VivoNativeAd

class VivoNativeAdRequester : AbstractAdRequester() {

    override fun requestAd(activity: Activity, adId: String, adContainer: FrameLayout?) {
        val builder = NativeAdParams.Builder(adId)
        VivoNativeAd(
            activity,
            builder.build(),
            object : NativeAdListener {
                override fun onADLoaded(nativeResponses: MutableList<NativeResponse>) {
                }

                // The error code and message are joined into the single detail string that travels
                // with the event.
                override fun onNoAD(adError: AdError) {
                    refreshAdEvent(
                        AdEvent.load_fail, adId, "native",
                        "code = ${adError.errorCode}, errorMsg = ${adError.errorMsg}"
                    )
                }

                override fun onClick(nativeAd: NativeResponse) {
                }

            }
        ).loadAd()
    }

    override fun showAd(adId: String) {
    }

}
