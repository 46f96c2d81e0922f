/*
 * Checks the synchronous JSON entry point NativeFunctionFactory.jsCallJava, which serves the
 * game's device functions, once a game screen is showing. Each request names a function; the
 * returned string is the answer to the game and is empty where nothing is to be answered. The side
 * effects are read back from Robolectric's shadows of the toast, the vibrator, the clipboard,
 * connectivity and the process.
 */
package com.elrelix.app.natives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.widget.Toast;

import com.elrelix.app.AppRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NativeFunctionsTest extends AppRun {
    @Before
    public void showTheGame() {
        // Runs before each test, so every call finds an application that has passed through the
        // splash into the game screen.
        startGame();
    }

    @Test
    public void toastVibrateAndClipboardServeTheGame() {
        // A toast answers the empty string and is shown with the long duration.
        assertEquals("", NativeFunctionFactory.jsCallJava("{\"function\":\"showToast\",\"message\":\"level up\"}"));
        assertEquals("level up", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        // The duration is given as a JSON number, in milliseconds, as the vibrator shadow reports
        // it back.
        NativeFunctionFactory.jsCallJava("{\"function\":\"vibrate\",\"duration\":250}");
        assertEquals(250, shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // Writing answers empty; the read that follows returns the written text through the system
        // clipboard.
        assertEquals("", NativeFunctionFactory.jsCallJava("{\"function\":\"clipboard\",\"action\":\"write\",\"message\":\"code 42\"}"));
        assertEquals("code 42", NativeFunctionFactory.jsCallJava("{\"function\":\"clipboard\",\"action\":\"read\"}"));
    }

    @Test
    public void networkTypeFollowsTheActiveNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        String networkType = "{\"function\":\"network_type\"}";
        // A connected Wi-Fi network with subtype 0 answers "wifi".
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("wifi", NativeFunctionFactory.jsCallJava(networkType));
        // A connected mobile network with subtype 13 answers "4g", so the answer depends on the
        // subtype as well as the network type.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED));
        assertEquals("4g", NativeFunctionFactory.jsCallJava(networkType));
        // With no active network the answer is "none", not an empty string.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("none", NativeFunctionFactory.jsCallJava(networkType));
    }

    @Test
    public void exitGameEndsTheProcess() {
        assertEquals("", NativeFunctionFactory.jsCallJava("{\"function\":\"exit_game\"}"));
        // The game is expected to end by killing its own process id, which ShadowProcess records.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void openAppUnknownFunctionsAndBadJsonAnswerEmpty() {
        // open_app, an unknown function and cut-off JSON all answer the empty string rather than
        // throwing.
        assertEquals("", NativeFunctionFactory.jsCallJava("{\"function\":\"open_app\"}"));
        assertEquals("", NativeFunctionFactory.jsCallJava("{\"function\":\"share\"}"));
        assertEquals("", NativeFunctionFactory.jsCallJava("{\"function\":"));
    }
}
