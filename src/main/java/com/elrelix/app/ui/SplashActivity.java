/*
 * Creates the splash controller from the configured platform on each onCreate and keeps it for the
 * activity's lifetime. Lifecycle, activity-result and permission-result calls reach the base
 * Activity first and the controller second, and onDestroy follows the same order. Key-down goes
 * the other way, with the controller asked first.
 */
package com.elrelix.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.elrelix.app.platform.AppPlatformConfig;
import com.elrelix.app.platform.intf.IPageController;

/**
 * Holds no logic itself. Every lifecycle, key-down, activity-result and permission-result callback
 * is forwarded to the platform's splash controller.
 */
public class SplashActivity extends Activity {

    /**
     * Assigned in onCreate and never cleared, so later callbacks use it without a null check.
     */
    private IPageController splashController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashController = AppPlatformConfig.getPlatform().createSplashPageController(this);
        splashController.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        splashController.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        splashController.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller can consume the key by returning true. Only when it returns false does
        // Activity's default key handling run.
        return splashController.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        splashController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        splashController.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike GameActivity, this activity destroys its controller after super.onDestroy.
        splashController.onDestroy();
    }
}
