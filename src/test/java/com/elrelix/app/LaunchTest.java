/*
 * Walks one first launch through Robolectric, the way a person would make it. It builds the splash
 * screen, clicks confirm on the privacy dialog and answers the phone-state permission request as
 * granted. It then lets the main looper run for the open ad's showing time and builds the game
 * screen from the intent the splash started. Each step is checked on the way, and every message
 * logged under the engine bridge's tag is printed before the first one is checked to be the onShow
 * game status.
 */
package com.elrelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.elrelix.app.ad.lib.R;
import com.elrelix.app.platform.AppPlatformConfig;
import com.elrelix.app.platform.VivoPlatform;
import com.elrelix.app.ui.GameActivity;
import com.elrelix.app.ui.SplashActivity;
import com.vivo.mobilead.splash.VivoSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A first launch as a person makes it: agree to the policy, grant the permission, watch the open
 * ad, reach the game. Also the README's start command: it prints what the game was told.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppRun {
    @Test
    public void firstLaunchReachesTheGame() {
        // The platform must already exist before any screen is built. This fails if getPlatform
        // returns null or another kind of platform.
        assertTrue(AppPlatformConfig.getPlatform() instanceof VivoPlatform);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(splash.get().findViewById(R.id.splash_root));

        // No agreement flag was stored, so building the splash must have put up the privacy
        // dialog. getLatestAlertDialog returns the most recent alert dialog Robolectric recorded.
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        privacy.findViewById(R.id.privacy_policy_confirm).performClick();
        assertTrue(app().getSharedPreferences("user_info", Context.MODE_PRIVATE).getBoolean("agree_policy", false));
        String[] asked = shadowOf(splash.get()).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);

        // The permission is granted in the shadow application first and the result is then
        // delivered by hand, so that any check the splash makes after the callback sees it as
        // granted.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        splash.get().onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        // idle first runs the queued main-looper tasks, then moves the clock on by the open ad's
        // showing time so the ad can show and close.
        idle(VivoSplashAd.SHOW_MILLIS);

        assertTrue(splash.get().isFinishing());
        // peek leaves the intent queued, so gameFrom can still take the same intent with
        // getNextStartedActivity.
        Intent started = shadowOf(splash.get()).peekNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        gameFrom(splash);
        for (String told : gameTold()) {
            System.out.println("game told: " + told);
        }
        assertEquals("window.tcgb.callback({\"function\":\"game_status\",\"message\":\"onShow\"})", gameTold().get(0));
    }
}
