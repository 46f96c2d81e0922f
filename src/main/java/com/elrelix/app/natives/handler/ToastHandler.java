/*
 * Shows the request's "message" as a long toast, posted to the UI thread through the game page
 * controller, so the empty reply returns before the toast appears; a missing message shows an
 * empty toast.
 */
package com.elrelix.app.natives.handler;

import android.widget.Toast;

import com.elrelix.app.GameApplication;
import com.elrelix.app.natives.intf.INativeFunctionHandler;
import com.elrelix.app.platform.AppPlatformConfig;
import com.elrelix.app.platform.intf.IGamePageController;

import org.json.JSONObject;

public class ToastHandler implements INativeFunctionHandler {
    @Override
    public String handleRequest(final JSONObject requestData) {
        IGamePageController gamePageController = AppPlatformConfig.getPlatform().getGamePageController();
        gamePageController.runUiThread(new Runnable() {
            @Override
            public void run() {
                String message = requestData.optString("message");
                Toast.makeText(GameApplication.getApplication(), message, Toast.LENGTH_LONG).show();
            }
        });
        return "";
    }
}
