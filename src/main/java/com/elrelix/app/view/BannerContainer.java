/*
 * A FrameLayout that pins any child added through addView(View, LayoutParams) to its bottom edge.
 */
package com.elrelix.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BannerContainer extends FrameLayout {

    public BannerContainer(Context context) {
        super(context);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        FrameLayout.LayoutParams bannerParams;
        if (params == null) {
            // With no params given, the new params copy the child's current width and height.
            bannerParams = new FrameLayout.LayoutParams(child.getWidth(), child.getHeight());
        } else {
            // Non-null params must be FrameLayout.LayoutParams, or the cast throws
            // ClassCastException.
            bannerParams = (FrameLayout.LayoutParams) params;
        }
        // Overwrites any gravity the caller set. For example, CENTER becomes BOTTOM alone.
        bannerParams.gravity = Gravity.BOTTOM;
        child.setLayoutParams(bannerParams);
        super.addView(child, bannerParams);
    }
}
