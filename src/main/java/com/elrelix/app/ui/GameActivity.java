/*
 * Hosts the engine's GL view and ties it to the platform's game page controller. onCreate builds
 * the controller only when this activity is the root of its task, and every later callback checks
 * for it. As a result, a non-root instance runs the engine with no controller and sends no status
 * messages. On resume and pause, the controller is notified and then GAME_SHOW or GAME_HIDE is
 * reported to the script side. Key-downs go to the controller before the GL view. The controller
 * pushes text into the script runtime through sendMessageToEngine, which runs on the GL thread.
 */
package com.elrelix.app.ui;

import android.os.Bundle;
import android.view.KeyEvent;

import com.elrelix.app.ad.utils.L;
import com.elrelix.app.natives.NativeFunctionFactory;
import com.elrelix.app.platform.AppPlatformConfig;
import com.elrelix.app.platform.intf.IEngineCaller;
import com.elrelix.app.platform.intf.IPageController;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class GameActivity extends AppActivity implements IEngineCaller {
    /**
     * Stays null unless onCreate ran as the task root, so every use is null-checked.
     */
    private IPageController gamePageController;
    /**
     * Set only by onCreateView. While it is null, key events fall through to the superclass
     * handlers.
     */
    private GameGlSurfaceView glSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTaskRoot()) {
            // javaCallJs in onResume and onPause runs only when this branch ran, so the factory is
            // always set up first.
            NativeFunctionFactory.initFactory();
            // The activity passes itself as the IEngineCaller, so the controller's engine messages
            // go through sendMessageToEngine below.
            gamePageController = AppPlatformConfig.getPlatform().createGamePageController(this, mFrameLayout, this);
            gamePageController.onCreate(savedInstanceState);
        }
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The config chosen next asks for red 5, green 6, blue 5, alpha 0, depth 16 and stencil 8
        // bits.
        glSurfaceView = new GameGlSurfaceView(this);
        // create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Without a controller (not the task root) there is no game to tell.
        if (gamePageController != null) {
            gamePageController.onResume();
            NativeFunctionFactory.javaCallJs(NativeFunctionFactory.GAME_STATUS, NativeFunctionFactory.GAME_SHOW);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (gamePageController != null) {
            gamePageController.onPause();
            NativeFunctionFactory.javaCallJs(NativeFunctionFactory.GAME_STATUS, NativeFunctionFactory.GAME_HIDE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (glSurfaceView != null) {
            // The controller, if any, gets the key first. Only if it returns false does the GL view
            // see it.
            return (gamePageController != null && gamePageController.onKeyDown(keyCode, event))
                    || glSurfaceView.onKeyDown(keyCode, event);
        }
        // With no GL view yet, the controller is not asked about the key at all.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (glSurfaceView != null) {
            // Key-ups skip the controller and go only to the GL view.
            return glSurfaceView.onKeyUp(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (gamePageController != null) {
            // The controller is destroyed before super.onDestroy, which is the reverse of the
            // order used for resume and pause.
            gamePageController.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void sendMessageToEngine(final String message) {
        // Queued onto the GL thread, where the script bridge is evaluated.
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                L.info("java call js: " + message);
                // message is inserted unquoted as the argument, so it must be a valid script
                // expression. For example, {"a":1} becomes window.tcgb.callback({"a":1}), while
                // plain text such as ok would be read as an identifier.
                Cocos2dxJavascriptJavaBridge.evalString("window.tcgb.callback(" + message + ")");
            }
        });
    }
}
