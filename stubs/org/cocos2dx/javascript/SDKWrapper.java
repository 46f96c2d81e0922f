package org.cocos2dx.javascript;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * Stand-in for the Cocos2d-x template's SDK wrapper: it wraps no SDK here, so the view it is
 * given goes nowhere.
 */
public class SDKWrapper {
    private static final SDKWrapper INSTANCE = new SDKWrapper();

    public static SDKWrapper getInstance() {
        return INSTANCE;
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
    }
}
