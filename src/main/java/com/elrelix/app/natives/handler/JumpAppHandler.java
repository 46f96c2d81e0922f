/*
 * Sends the user to the platform's leisure subject page when the current game page controller
 * implements the extended controller interface that offers it, and does nothing otherwise.
 */
package com.elrelix.app.natives.handler;

import com.elrelix.app.natives.intf.INativeFunctionHandler;
import com.elrelix.app.platform.AppPlatformConfig;
import com.elrelix.app.platform.intf.IGamePageController;
import com.elrelix.app.platform.intf.IOppoGamePageController;

import org.json.JSONObject;

public class JumpAppHandler implements INativeFunctionHandler {
    @Override
    public String handleRequest(JSONObject requestData) {
        IGamePageController gamePageController = AppPlatformConfig.getPlatform().getGamePageController();
        if (gamePageController instanceof IOppoGamePageController) {
            IOppoGamePageController pageController = (IOppoGamePageController) gamePageController;
            pageController.jumpToLeisureSubject();
        }
        // Always null, which NativeFunctionFactory turns into an empty reply for the engine.
        return null;
    }
}
