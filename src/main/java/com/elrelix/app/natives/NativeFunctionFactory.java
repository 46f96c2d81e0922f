/*
 * Bridges the game engine and native code: jsCallJava parses a JSON request, picks a handler from
 * a static map by its "function" field and returns that handler's string reply, while javaCallJs
 * wraps a function name and a message into JSON and pushes it to the engine through the platform's
 * game page controller. initFactory must run before requests arrive, since the map starts empty
 * and every lookup would otherwise miss.
 */
package com.elrelix.app.natives;

import com.elrelix.app.ad.utils.L;
import com.elrelix.app.natives.handler.ClipboardHandler;
import com.elrelix.app.natives.handler.ExitGameHandler;
import com.elrelix.app.natives.handler.JumpAppHandler;
import com.elrelix.app.natives.handler.NetworkHandler;
import com.elrelix.app.natives.handler.ToastHandler;
import com.elrelix.app.natives.handler.VibrateHandler;
import com.elrelix.app.natives.intf.INativeFunctionHandler;
import com.elrelix.app.platform.AppPlatformConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeFunctionFactory {

    /**
     * Request names matched against the "function" field; initFactory binds each of them to one
     * handler.
     */
    private static final String SHOW_TOAST = "showToast";
    private static final String VIBRATE_SHORT = "vibrate";
    private static final String CLIPBOARD = "clipboard";
    private static final String NETWORK_TYPE = "network_type";
    private static final String EXIT_GAME = "exit_game";
    private static final String OPEN_APP = "open_app";

    public static final String GAME_HIDE = "onHide";
    public static final String GAME_SHOW = "onShow";

    public static final String GAME_STATUS = "game_status";

    /**
     * Shared by all callers and filled only by initFactory; calling it again replaces each entry
     * with a fresh handler instance.
     */
    private static Map<String, INativeFunctionHandler> handlers = new HashMap<>();

    public static void initFactory() {
        handlers.put(SHOW_TOAST, new ToastHandler());
        handlers.put(VIBRATE_SHORT, new VibrateHandler());
        handlers.put(CLIPBOARD, new ClipboardHandler());
        handlers.put(NETWORK_TYPE, new NetworkHandler());
        handlers.put(EXIT_GAME, new ExitGameHandler());
        handlers.put(OPEN_APP, new JumpAppHandler());
    }

    public static String jsCallJava(String jsonString) {
        L.info("js call java function: " + jsonString);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // getString throws when "function" is absent, so such a request ends in the catch and
            // yields an empty string; e.g. {"function":"network_type"} reaches NetworkHandler and
            // returns "wifi" on a wifi connection.
            String function = jsonObject.getString("function");
            INativeFunctionHandler handler = handlers.get(function);
            if (handler != null) {
                String retData = handler.handleRequest(jsonObject);
                // The exit and jump handlers return null, so this keeps the engine's reply a
                // non-null string in every path.
                if (retData == null) {
                    retData = "";
                }
                L.info("java response js message: " + retData);
                return retData;
            } else {
                L.error("unknown cocos request function: " + function);
            }
        } catch (Exception e) {
            L.error("js call java ad framework fail", e);
        }
        return "";
    }

    public static void javaCallJs(String function, String message) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("function", function);
            jsonObject.put("message", message);
            String jsonString = jsonObject.toString();
            // Requires AppPlatformConfig.createAppPlatform to have run first, because getPlatform
            // returns null before that.
            AppPlatformConfig.getPlatform().getGamePageController().sendMessageToEngine(jsonString);
        } catch (JSONException e) {
            L.error("java ad framework call js fail", e);
        }
    }

}
