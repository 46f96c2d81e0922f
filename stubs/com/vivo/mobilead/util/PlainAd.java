package com.vivo.mobilead.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.vivo.mobilead.model.VivoAdError;

import java.util.function.Consumer;

/**
 * Part of the vivo ad SDK stand-in: no ad server is reached. A blank position id fails, any other
 * loads, and every callback is posted to the main looper. An ad that shows is a plain view of one
 * colour; tapping it clicks the ad.
 */
public final class PlainAd {
    public static final int BLANK_POSITION_ID = 40201;

    private PlainAd() {
    }

    public static void load(String positionId, Runnable loaded, Consumer<VivoAdError> failed) {
        if (TextUtils.isEmpty(positionId)) {
            post(() -> failed.accept(new VivoAdError(BLANK_POSITION_ID, "position id is blank")), 0);
        } else {
            post(loaded, 0);
        }
    }

    public static void post(Runnable callback, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(callback, delayMillis);
    }

    /**
     * The view reports shown the first time it becomes visible on the screen.
     */
    public static View view(Context context, int color, Runnable clicked, Runnable shown) {
        View view = new View(context) {
            private boolean reported;

            @Override
            protected void onVisibilityChanged(View changedView, int visibility) {
                super.onVisibilityChanged(changedView, visibility);
                if (isShown() && !reported) {
                    reported = true;
                    PlainAd.post(shown, 0);
                }
            }
        };
        view.setBackgroundColor(color);
        view.setOnClickListener(v -> clicked.run());
        return view;
    }
}
