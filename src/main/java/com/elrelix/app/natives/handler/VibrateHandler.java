/*
 * Vibrates the device for the request's "duration" in milliseconds and answers with an empty
 * string.
 */
package com.elrelix.app.natives.handler;

import android.app.Service;
import android.os.Vibrator;

import com.elrelix.app.GameApplication;
import com.elrelix.app.ad.utils.L;
import com.elrelix.app.natives.intf.INativeFunctionHandler;

import org.json.JSONObject;

public class VibrateHandler implements INativeFunctionHandler {
    @Override
    public String handleRequest(JSONObject requestData) {
        Vibrator vibrator = (Vibrator) GameApplication.getApplication().getSystemService(Service.VIBRATOR_SERVICE);
        // optInt gives 0 when duration is missing or not a number; without a vibrator service the
        // call is skipped.
        int duration = requestData.optInt("duration");
        L.debug("vibrate duration: " + duration);
        if (vibrator != null) {
            vibrator.vibrate(duration);
        }
        return "";
    }
}
