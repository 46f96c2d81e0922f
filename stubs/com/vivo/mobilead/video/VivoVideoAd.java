package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.util.PlainAd;

/**
 * Stand-in for the vivo ad SDK's reward video: it loads as PlainAd says; no video plays here, so a
 * video shown starts, plays to its end and closes after completion.
 */
public class VivoVideoAd {
    private final VideoAdParams params;
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        PlainAd.load(params.positionId, listener::onAdLoad, error -> listener.onAdFailed(error.getErrorMsg()));
    }

    public void showAd(Activity activity) {
        PlainAd.post(() -> {
            listener.onVideoStart();
            listener.onVideoCompletion();
            listener.onVideoCloseAfterComplete();
        }, 0);
    }
}
