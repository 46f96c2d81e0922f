package com.elrelix.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.elrelix.app.ad.AppAdFactory;
import com.elrelix.app.platform.AppPlatformConfig;
import com.elrelix.app.ui.GameActivity;
import com.elrelix.app.ui.SplashActivity;
import com.vivo.mobilead.splash.VivoSplashAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the app as its application starts it; the platform and the held open-ad events are
 * statics, so each test's application gets them fresh.
 */
public abstract class AppRun {
    @After
    public void forgetStatics() throws Exception {
        Field platform = AppPlatformConfig.class.getDeclaredField("platform");
        platform.setAccessible(true);
        platform.set(null, null);
        Field openAdStats = AppAdFactory.class.getDeclaredField("openAdStats");
        openAdStats.setAccessible(true);
        ((List<?>) openAdStats.get(null)).clear();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the game was told, in order, as the engine logged it. */
    protected static List<String> gameTold() {
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    /** The engine's frame on the game screen: the GL view, then what the controller adds. */
    protected static ViewGroup frameOf(GameActivity game) {
        return (ViewGroup) game.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
    }

    /** As an earlier launch leaves it once the privacy policy was agreed to. */
    protected static void agreedBefore() {
        app().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putBoolean("agree_policy", true).apply();
    }

    /** A later launch: the policy agreed to and the permission granted. */
    protected static ActivityController<SplashActivity> launchAgain() {
        agreedBefore();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** Shows the game screen the splash started, once the splash is gone as Android ends it. */
    protected static ActivityController<GameActivity> gameFrom(ActivityController<SplashActivity> splash) {
        Intent started = shadowOf(splash.get()).getNextStartedActivity();
        splash.pause().stop().destroy();
        return Robolectric.buildActivity(GameActivity.class, started).setup();
    }

    /** A later launch through the open ad into the game screen. */
    protected static GameActivity startGame() {
        ActivityController<SplashActivity> splash = launchAgain();
        idle(VivoSplashAd.SHOW_MILLIS);
        return gameFrom(splash).get();
    }
}
