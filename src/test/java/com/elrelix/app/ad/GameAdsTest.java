package com.elrelix.app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.elrelix.app.AppRun;
import com.elrelix.app.ui.GameActivity;
import com.elrelix.app.ui.SplashActivity;
import com.vivo.mobilead.splash.VivoSplashAd;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameAdsTest extends AppRun {
    /** As the game calls, from the engine's own thread. */
    private static void call(String action, String type, String id) throws InterruptedException {
        // The action, type and id are pasted into the JSON without escaping, so they must not hold
        // quotes or backslashes. Running the call on its own thread matches how the engine calls
        // it.
        Thread game = new Thread(() -> AppAdFactory.jsCallJava("{\"action\":\"" + action + "\",\"type\":\"" + type + "\",\"id\":\"" + id + "\"}"));
        game.start();
        // join waits until jsCallJava has returned. idle(0) then runs whatever it posted to the
        // main looper, so the assertions see its effects.
        game.join();
        idle(0);
    }

    private static ViewGroup bannerOf(GameActivity game) {
        // Child 0 of the engine frame is the GL view and child 1 is the banner container, as
        // GameScreenTest also checks.
        return (ViewGroup) frameOf(game).getChildAt(1);
    }

    /**
     * Rebuilds the exact message expected for an ad event, with the keys in the order id, type,
     * status.
     */
    private static String told(String id, String type, String status) {
        return "window.tcgb.callback({\"id\":\"" + id + "\",\"type\":\"" + type + "\",\"status\":\"" + status + "\"})";
    }

    /** What the game was told after onShow and the two held open-ad events. */
    private static List<String> toldSinceStart() {
        List<String> told = gameTold();
        // Drops the first three logged messages: onShow, then the held open-ad show and close that
        // the first ad call releases. What is left comes only from this test's calls. With fewer
        // than three messages, subList throws IndexOutOfBoundsException.
        return told.subList(3, told.size());
    }

    @Test
    public void bannerLoadsHiddenShowsAndCloses() throws InterruptedException {
        ViewGroup banner = bannerOf(startGame());
        // A show before any load is expected to add nothing and tell nothing. The final list holds
        // one ad_loaded and one ad_show, both from the later calls.
        call("show", "banner", "b1");
        call("load", "banner", "b1");
        assertEquals(1, banner.getChildCount());
        // After the load the container holds the ad view, but the view stays hidden until the game
        // asks to show it.
        assertEquals(View.GONE, banner.getVisibility());
        call("show", "banner", "b1");
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Closing removes the ad view and tells the game nothing more; the expected list ends at
        // ad_show.
        call("close", "banner", "b1");
        assertEquals(0, banner.getChildCount());
        assertEquals(Arrays.asList(told("b1", "banner", "ad_loaded"), told("b1", "banner", "ad_show")), toldSinceStart());
    }

    @Test
    public void interstitialAndRewardVideoLoadAndShow() throws InterruptedException {
        startGame();
        call("load", "interstitial", "i1");
        call("show", "interstitial", "i1");
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        call("load", "reward_video", "r1");
        call("show", "reward_video", "r1");
        // For the reward video, ad_show is followed at once by video_complete and then rewarded,
        // in the order the engine logged them.
        assertEquals(Arrays.asList(told("i1", "interstitial", "ad_loaded"), told("i1", "interstitial", "ad_show"),
                told("r1", "reward_video", "ad_loaded"), told("r1", "reward_video", "ad_show"),
                told("r1", "reward_video", "video_complete"), told("r1", "reward_video", "rewarded")), toldSinceStart());
    }

    @Test
    public void failuresReachTheGameAndUnknownActionsDoNothing() throws InterruptedException {
        ViewGroup banner = bannerOf(startGame());
        // A blank position id adds no view. The failure message carries the ad error's toString
        // form, while the native failure below uses its own code and errorMsg wording.
        call("load", "banner", "");
        assertEquals(0, banner.getChildCount());
        call("load", "native", "");
        // An unknown type is answered with the request's own action, type and id, plus the status
        // and the message "ad requester not found".
        call("load", "splash_video", "s1");
        // An unknown action, and on the next line a request with no action, both tell the game
        // nothing. The expected list has only the three failures.
        call("open", "banner", "b1");
        AppAdFactory.jsCallJava("{\"type\":\"banner\",\"id\":\"b1\"}");
        assertEquals(Arrays.asList(
                "window.tcgb.callback({\"id\":\"\",\"type\":\"banner\",\"status\":\"load_fail\",\"message\":\"AdError{code=40201, msg=position id is blank}\"})",
                "window.tcgb.callback({\"id\":\"\",\"type\":\"native\",\"status\":\"load_fail\",\"message\":\"code = 40201, errorMsg = position id is blank\"})",
                "window.tcgb.callback({\"action\":\"load\",\"type\":\"splash_video\",\"id\":\"s1\",\"status\":\"load_fail\",\"message\":\"ad requester not found\"})"),
                toldSinceStart());
    }

    @Test
    public void aRecreatedGameScreenAloneGetsTheAdEvents() throws InterruptedException {
        ActivityController<SplashActivity> splash = launchAgain();
        idle(VivoSplashAd.SHOW_MILLIS);
        // recreate destroys the first game screen and builds a new one. The event must be logged
        // exactly once, so only the live screen may still pass ad events on.
        gameFrom(splash).recreate();
        call("load", "interstitial", "i1");
        assertEquals(1, Collections.frequency(gameTold(), told("i1", "interstitial", "ad_loaded")));
    }
}
