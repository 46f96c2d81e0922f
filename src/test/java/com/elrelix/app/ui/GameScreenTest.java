/*
 * Checks the game screen's layout and lifecycle after a launch through the splash. The engine
 * frame holds the GL view, a bottom-anchored banner container and a loading hint that goes away
 * after a while, and pausing and resuming tell the game onHide and onShow. Back asks before
 * exiting, and a game screen that is not the task root is expected to run with only its GL view
 * and to tell the game nothing.
 */
package com.elrelix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.elrelix.app.AppRun;
import com.elrelix.app.view.BannerContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest extends AppRun {
    /**
     * The game-status message with the status word left as a format slot.
     */
    private static final String TOLD = "window.tcgb.callback({\"function\":\"game_status\",\"message\":\"%s\"})";

    @Test
    public void gameScreenHostsTheBannerAndTheLoadingHintAndTellsShowAndHide() {
        GameActivity game = startGame();
        // The game screen's window must run with hardware acceleration.
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0);
        ViewGroup frame = frameOf(game);
        // Three children right after start: the GL view, the banner container and the loading hint
        // tagged "splash_default".
        assertEquals(3, frame.getChildCount());
        FrameLayout.LayoutParams banner = (FrameLayout.LayoutParams) frame.getChildAt(1).getLayoutParams();
        assertTrue(frame.getChildAt(1) instanceof BannerContainer);
        // The banner is 50 dp high, rounded to the nearest pixel. At density 2.0 that is 50 × 2.0
        // + 0.5 = 100.5, truncated to 100.
        assertEquals((int) (50 * game.getResources().getDisplayMetrics().density + 0.5f), banner.height);
        assertEquals(Gravity.BOTTOM, banner.gravity);
        assertEquals("splash_default", frame.getChildAt(2).getTag());

        // After 3000 ms the loading hint has been removed, leaving two children.
        idle(3000);
        assertEquals(2, frame.getChildCount());
        // onPause and onResume are called directly. The log then reads onShow from the launch,
        // onHide and onShow, in that order.
        game.onPause();
        game.onResume();
        assertEquals(String.format(TOLD, "onShow"), gameTold().get(0));
        assertEquals(String.format(TOLD, "onHide"), gameTold().get(1));
        assertEquals(String.format(TOLD, "onShow"), gameTold().get(2));
    }

    @Test
    public void backAsksToExitAndOnlyConfirmFinishes() {
        GameActivity game = startGame();
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only closes the dialog; idle(0) runs anything it posted, and the
        // screen is still not finishing.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(game.isFinishing());

        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Only the positive button finishes the game screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(game.isFinishing());
    }

    @Test
    public void aGameScreenThatIsNotTheTaskRootRunsWithoutItsController() {
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class);
        // Set before setup, so the screen is created already knowing it is not the task root.
        shadowOf(game.get()).setIsTaskRoot(false);
        game.setup();
        game.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.pause().stop().destroy();
        // Back and the whole lifecycle up to destroy pass without error. The frame still holds
        // only the GL view, and nothing was logged to the game.
        assertEquals(1, frameOf(game.get()).getChildCount());
        assertTrue(gameTold().isEmpty());
    }
}
