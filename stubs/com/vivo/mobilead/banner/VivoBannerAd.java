package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.util.PlainAd;

/**
 * Stand-in for the vivo ad SDK's banner: it loads as it is made (see PlainAd), and its view is an
 * orange block that reports the show when it first becomes visible.
 */
public class VivoBannerAd {
    private final View adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        adView = PlainAd.view(activity, Color.rgb(255, 152, 0), listener::onAdClick, listener::onAdShow);
        PlainAd.load(params.positionId, listener::onAdReady, listener::onAdFailed);
    }

    public View getAdView() {
        return adView;
    }

    /**
     * Takes the banner off the screen.
     */
    public void destroy() {
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            parent.removeView(adView);
        }
    }
}
