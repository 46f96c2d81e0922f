/*
 * A Cocos2d-x GL surface view that turns off touch-mode focus after its base setup. GameActivity
 * builds it in onCreateView.
 */
package com.elrelix.app.ui;

import android.content.Context;
import android.util.AttributeSet;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameGlSurfaceView extends Cocos2dxGLSurfaceView {
    public GameGlSurfaceView(Context context) {
        super(context);
    }

    public GameGlSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView, so this focus setting is the one that stays.
        setFocusableInTouchMode(false);
    }

}
