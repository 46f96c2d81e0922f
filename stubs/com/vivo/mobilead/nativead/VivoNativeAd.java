package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.util.PlainAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vivo ad SDK's native ad: it loads as PlainAd says and answers one response,
 * which the app renders itself.
 */
public class VivoNativeAd {
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        PlainAd.load(params.positionId, () -> listener.onADLoaded(new ArrayList<>(List.of(new NativeResponse() {
        }))), listener::onNoAD);
    }
}
