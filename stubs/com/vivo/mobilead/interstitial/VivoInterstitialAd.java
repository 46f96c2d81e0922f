package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.util.PlainAd;

/**
 * Stand-in for the vivo ad SDK's interstitial: it loads as PlainAd says and shows a blue block in
 * a plain dialog; closing the dialog closes the ad.
 */
public class VivoInterstitialAd {
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        PlainAd.load(params.positionId, listener::onAdReady, listener::onAdFailed);
    }

    public void showAd() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(PlainAd.view(activity, Color.rgb(33, 150, 243), listener::onAdClick, listener::onAdShow));
        dialog.setOnDismissListener(d -> listener.onAdClosed());
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
