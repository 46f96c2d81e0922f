package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.util.PlainAd;

/**
 * Stand-in for the vivo ad SDK's open ad: it loads as PlainAd says, covers the activity with a
 * purple block, and is dismissed after SHOW_MILLIS.
 */
public class VivoSplashAd {
    public static final long SHOW_MILLIS = 5000;

    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        PlainAd.load(params.positionId, this::present, listener::onNoAD);
    }

    private void present() {
        View adView = PlainAd.view(activity, Color.rgb(156, 39, 176), listener::onADClicked, listener::onADPresent);
        activity.addContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PlainAd.post(() -> {
            ((ViewGroup) adView.getParent()).removeView(adView);
            listener.onADDismissed();
        }, SHOW_MILLIS);
    }
}
