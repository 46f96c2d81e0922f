/*
 * Loads and shows a vivo reward video. requestAd keeps the activity and a new VivoVideoAd, maps
 * each video callback to an AdEvent under "reward_video", and starts loading. showAd takes both
 * values back out and plays the video on that activity. A load is used up by one show, so each
 * showing needs a fresh requestAd.
 */
package com.elrelix.app.ad.vivo.requester

import android.app.Activity
import android.widget.FrameLayout
import com.elrelix.app.AdEvent
import com.elrelix.app.ad.abs.AbstractAdRequester
import com.vivo.ad.video.VideoAdListener
import com.vivo.mobilead.video.VideoAdParams
import com.vivo.mobilead.video.VivoVideoAd
import java.util.concurrent.atomic.AtomicReference

class VivoRewardVideoRequester: AbstractAdRequester() {
    private val videoAdRef = AtomicReference<VivoVideoAd>()
    /**
     * Keeps the activity from the last requestAd, because VivoVideoAd.showAd needs one and
     * showAd(adId) receives none.
     */
    private val activityRef = AtomicReference<Activity>()

    override fun requestAd(activity: Activity, adId: String, adContainer: FrameLayout?) {
        val builder = VideoAdParams.Builder(adId)
        activityRef.set(activity)
        val vivoVideoAd = VivoVideoAd(activity, builder.build(), object : VideoAdListener {
            override fun onAdLoad() {
                refreshAdEvent(AdEvent.ad_loaded, adId, "reward_video", null)
            }

            override fun onAdFailed(errorMsg: String) {
                refreshAdEvent(AdEvent.load_fail, adId, "reward_video", errorMsg)
            }

            override fun onVideoStart() {
                refreshAdEvent(AdEvent.ad_show, adId, "reward_video", null)
            }

            // The playback position at close is sent as the event's detail string.
            override fun onVideoClose(position: Int) {
                refreshAdEvent(AdEvent.ad_closed, adId, "reward_video", position.toString())
            }

            // The rewarded event is sent only from this callback, when the user closes the video
            // after it completed.
            override fun onVideoCloseAfterComplete() {
                refreshAdEvent(AdEvent.rewarded, adId, "reward_video",null)
            }

            override fun onVideoCompletion() {
                refreshAdEvent(AdEvent.video_complete, adId, "reward_video",null)
            }

            override fun onNetError(errorMsg: String) {
                refreshAdEvent(AdEvent.net_error, adId, "reward_video",errorMsg)
            }

            override fun onVideoError(errorMsg: String) {
                refreshAdEvent(AdEvent.video_error, adId, "reward_video",errorMsg)
            }

            // Request-limit and frequency refusals both count as load_fail; the detail string
            // tells them apart.
            override fun onRequestLimit() {
                refreshAdEvent(AdEvent.load_fail, adId, "reward_video","request_limit")
            }

            override fun onFrequency() {
                refreshAdEvent(AdEvent.load_fail, adId, "reward_video","request_frequency")
            }
        })

        videoAdRef.set(vivoVideoAd)
        vivoVideoAd.loadAd()
    }

    override fun showAd(adId: String) {
        // getAndSet(null) empties the slot, so a second showAd with no new load does nothing.
        val videoAd = videoAdRef.getAndSet(null)
        if(videoAd != null) {
            // The activity is cleared together with the ad, which keeps the two references in
            // step.
            val activity: Activity = activityRef.getAndSet(null)!!
            videoAd.showAd(activity)
        }
    }

}
