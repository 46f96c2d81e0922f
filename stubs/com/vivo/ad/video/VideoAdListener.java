package com.vivo.ad.video;

/**
 * Stand-in for the vivo ad SDK's reward video listener.
 */
public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String errorMsg);

    void onVideoStart();

    void onVideoClose(int position);

    void onVideoCloseAfterComplete();

    void onVideoCompletion();

    void onNetError(String errorMsg);

    void onVideoError(String errorMsg);

    void onRequestLimit();

    void onFrequency();
}
