/*
 * Covers the splash screen's branches one by one. These are the privacy dialog with its two
 * clickable key texts and the policy detail page, the dialog shown after a denied permission that
 * leads to the app's settings page and back, and the "next time" exit. Back and home keys, an open
 * ad that fails or is clicked, and held open-ad events reaching the game are covered too. The
 * helpers find the one clickable span over a resource string, check that the game screen was
 * started while the splash finishes, and bring a later launch to the denied state.
 */
package com.elrelix.app.platform.contoller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrelix.app.AppRun;
import com.elrelix.app.ad.AppAdFactory;
import com.elrelix.app.ad.lib.R;
import com.elrelix.app.ui.GameActivity;
import com.elrelix.app.ui.SplashActivity;
import com.vivo.mobilead.splash.VivoSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest extends AppRun {
    private static ClickableSpan keySpan(TextView view, int keyText) {
        Spanned text = (Spanned) view.getText();
        // Takes the first place where the key text occurs in the view's text and asks for the
        // spans over its first character. Exactly one ClickableSpan must cover it.
        int start = text.toString().indexOf(view.getResources().getString(keyText));
        ClickableSpan[] spans = text.getSpans(start, start + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        return spans[0];
    }

    private static void assertGameStarted(Activity splash) {
        // getNextStartedActivity takes the intent off the queue, so this helper can be used only
        // once per splash.
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** A later launch that has not got the permission yet, told it was denied. */
    private static ActivityController<SplashActivity> launchDenied() {
        // The stored agreement skips the privacy dialog. The permission is not granted in the
        // shadow application, so the splash asks for it, and the result is then delivered as
        // denied.
        agreedBefore();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        String[] asked = shadowOf(splash.get()).getLastRequestedPermission().requestedPermissions;
        splash.get().onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
        return splash;
    }

    @Test
    public void privacyDialogMarksBothKeyTextsAndShowsOnlyUntilAgreed() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        TextView explain = privacy.findViewById(R.id.privacy_policy_explain);
        TextView content = privacy.findViewById(R.id.privacy_policy_content);
        // The key texts are marked with spans only, so the shown text still equals the plain
        // resource string.
        assertEquals(app().getString(R.string.policy_dialog_explain), explain.getText().toString());
        // A fresh TextPaint is given to each span's updateDrawState, so the colour read back is
        // the one that span sets: black for the phone-status key, blue for the privacy-policy key.
        TextPaint paint = new TextPaint();
        keySpan(explain, R.string.read_phone_status_info).updateDrawState(paint);
        assertEquals(Color.BLACK, paint.getColor());
        paint = new TextPaint();
        keySpan(content, R.string.privacy_policy).updateDrawState(paint);
        assertEquals(Color.BLUE, paint.getColor());

        // Confirming closes the dialog. A second launch then shows no new alert dialog, since the
        // latest is still this one, and goes straight to asking for the permission.
        privacy.findViewById(R.id.privacy_policy_confirm).performClick();
        assertFalse(privacy.isShowing());
        ActivityController<SplashActivity> later = Robolectric.buildActivity(SplashActivity.class).setup();
        assertSame(privacy, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(later.get()).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void contentKeyTextOpensPolicyDetailAndBackClosesIt() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        TextView explain = privacy.findViewById(R.id.privacy_policy_explain);
        // Clicking the phone-status key opens no new dialog; the latest alert dialog is still the
        // privacy one.
        keySpan(explain, R.string.read_phone_status_info).onClick(explain);
        assertSame(privacy, ShadowAlertDialog.getLatestAlertDialog());

        TextView content = privacy.findViewById(R.id.privacy_policy_content);
        // The privacy-policy key opens a second dialog whose WebView loads the policy page from
        // the app's assets.
        keySpan(content, R.string.privacy_policy).onClick(content);
        AlertDialog detail = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(detail.isShowing());
        assertEquals("file:///android_asset/policy_detail.html",
                shadowOf(detail.<android.webkit.WebView>findViewById(R.id.policyDetail)).getLastLoadedUrl());
        // Back closes only the detail dialog, leaving the privacy dialog showing underneath.
        detail.findViewById(R.id.tv_back).performClick();
        assertFalse(detail.isShowing());
        assertTrue(privacy.isShowing());
    }

    @Test
    public void deniedPermissionOpensSettingsAndReturnsWithItToTheOpenAd() {
        ActivityController<SplashActivity> splash = launchDenied();
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app().getString(R.string.no_permission_hint), settings.<TextView>findViewById(R.id.message).getText().toString());
        assertEquals(app().getString(R.string.next_time), settings.<TextView>findViewById(R.id.no).getText().toString());
        TextView open = settings.findViewById(R.id.yes);
        assertEquals(app().getString(R.string.open_permission), open.getText().toString());

        open.performClick();
        // Opening goes through startActivityForResult to the system's app-details settings page,
        // and the data URI is "package:" followed by the package name.
        ShadowActivity.IntentForResult forResult = shadowOf(splash.get()).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", forResult.intent.getAction());
        assertEquals("package:com.elrelix.app", forResult.intent.getDataString());
        // The permission is granted before the result comes back, as if it had been switched on in
        // settings. Receiving the result closes the dialog and moves on to the open ad, which then
        // runs its full showing time.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(splash.get()).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        assertFalse(settings.isShowing());
        idle(VivoSplashAd.SHOW_MILLIS);
        assertGameStarted(splash.get());
    }

    @Test
    public void nextTimeFinishesTheSplash() {
        ActivityController<SplashActivity> splash = launchDenied();
        // Choosing "next time" ends the splash without starting the game.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.no).performClick();
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void backAndHomeStayOnTheSplash() {
        SplashActivity splash = launchAgain().get();
        // Down and up are both dispatched for each key. Neither may finish the splash.
        for (int key : new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME}) {
            splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertFalse(splash.isFinishing());
    }

    @Test
    public void failedOpenAdGoesStraightToTheGame() {
        // Emptying the open_ad_id meta-data before the launch makes the open ad fail. idle(0),
        // with no showing time, is then enough for the splash to start the game.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName())
                .applicationInfo.metaData.putString("open_ad_id", "");
        SplashActivity splash = launchAgain().get();
        idle(0);
        assertGameStarted(splash);
    }

    @Test
    public void clickedOpenAdStartsTheGameWhenTheSplashResumes() {
        ActivityController<SplashActivity> splash = launchAgain();
        // idle(0) lets the open ad put its view up. That view is the last child of the content
        // frame, and the test clicks it.
        idle(0);
        ViewGroup content = splash.get().findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        // After a click, the end of the showing time alone does not start the game; a pause and
        // resume of the splash does.
        idle(VivoSplashAd.SHOW_MILLIS);
        assertFalse(splash.get().isFinishing());
        splash.pause().resume();
        assertGameStarted(splash.get());
    }

    @Test
    public void heldOpenAdEventsReachTheGameAtItsNextAdCall() {
        startGame();
        // After startGame only onShow has been logged; the open ad's show and close events are
        // held back.
        assertEquals(1, gameTold().size());
        // Any ad call, even an empty JSON object, releases the held events in order: ad_show, then
        // ad_closed. Exactly three messages are logged afterwards.
        AppAdFactory.jsCallJava("{}");
        assertEquals("window.tcgb.callback({\"id\":\"YOUR_OPEN_AD_ID\",\"type\":\"open_ad\",\"status\":\"ad_show\"})", gameTold().get(1));
        assertEquals("window.tcgb.callback({\"id\":\"YOUR_OPEN_AD_ID\",\"type\":\"open_ad\",\"status\":\"ad_closed\"})", gameTold().get(2));
        assertEquals(3, gameTold().size());
    }
}
