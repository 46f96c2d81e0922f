/*
 * Connects the vivo ad SDK to the app's ad layer. initAdSdk turns on SDK logging, initialises
 * VivoAdManager with the application and a media id, and then reports completion. initAdRequester
 * fills the inherited requester map with one vivo requester per ad format. destroy runs the base
 * teardown and then releases the banner.
 */
package com.elrelix.app.ad.vivo

import com.elrelix.app.GameApplication
import com.elrelix.app.ad.abs.AbstractAdProvider
import com.elrelix.app.ad.intf.AdProviderInitCallback
import com.elrelix.app.ad.utils.L
import com.elrelix.app.ad.vivo.requester.VivoBannerRequester
import com.elrelix.app.ad.vivo.requester.VivoInterstitialRequester
import com.elrelix.app.ad.vivo.requester.VivoNativeAdRequester
import com.elrelix.app.ad.vivo.requester.VivoOpenAdRequester
import com.elrelix.app.ad.vivo.requester.VivoRewardVideoRequester
import com.vivo.mobilead.manager.VivoAdManager
import com.vivo.mobilead.util.VOpenLog

class VivoAdProvider : AbstractAdProvider() {

    override fun initAdSdk(callback: AdProviderInitCallback) {
        super.initAdSdk(callback)
        L.debug("try init vivo ad sdk")
        VOpenLog.setEnableLog(true)
        VivoAdManager.getInstance().init(GameApplication.application, "YOUR_VIVO_MEDIA_ID")
        // Completion is reported as soon as init returns; no SDK result is awaited.
        callback.initComplete()
    }

    override fun initAdRequester() {
        // Each key is the same format string that its requester passes to refreshAdEvent.
        requester["banner"] = VivoBannerRequester()
        requester["interstitial"] = VivoInterstitialRequester()
        requester["open_ad"] = VivoOpenAdRequester()
        requester["reward_video"] = VivoRewardVideoRequester()
        requester["native"] = VivoNativeAdRequester()
    }

    /**
     * The banner entry is cast back to VivoBannerRequester to reach destroyAd, which releases the
     * live banner controller.
     */
    override fun destroy() {
        super.destroy()
        (requester["banner"] as VivoBannerRequester).destroyAd()
    }

}
