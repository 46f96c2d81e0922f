/*
 * Routes JSON ad commands from the script side to the platform's game page controller, and sends
 * ad events back to the engine as JSON strings. Splash ("open_ad") events are not sent right away.
 * They are queued and flushed at the start of the next jsCallJava call, before that call's own
 * action is dispatched.
 */
package com.elrelix.app.ad;

import com.elrelix.app.ad.abs.AbstractAdProvider;
import com.elrelix.app.ad.utils.L;
import com.elrelix.app.platform.AppPlatformConfig;
import com.elrelix.app.platform.intf.IGamePageController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AppAdFactory {
    /**
     * Holds queued splash events until sendOpenAdStats empties it.
     */
    private static List<JSONObject> openAdStats = new ArrayList<JSONObject>();
    public static void jsCallJava(final String adInfo) {
        L.info("js call java, adInfo: " + adInfo);
        try {
            // 每次调用前先上报缓存的开屏广告事件
            sendOpenAdStats();
            final JSONObject paramJson = new JSONObject(adInfo);
            IGamePageController pageController = AppPlatformConfig.getPlatform().getGamePageController();
            // A missing or unknown action (optString yields "") matches no case and is ignored.
            switch(paramJson.optString("action")) {
                case "load":
                    pageController.loadAd(paramJson);
                    break;
                case "show":
                    pageController.showAd(paramJson);
                    break;
                case "close":
                    pageController.closeAd(paramJson);
                    break;
            }
        } catch (Exception e) {
            L.error("js call java ad framework fail", e);
        }
    }

    public static void sendAdEvent(JSONObject paramsJson) {
        String adType = paramsJson.optString("type");
        switch (adType) {
            case AbstractAdProvider.SPLASH_AD:
                // Kept rather than sent now; it reaches the engine on the next jsCallJava call.
                openAdStats.add(paramsJson);
                break;
            default:
                AppPlatformConfig.getPlatform().getGamePageController().sendMessageToEngine(paramsJson.toString());
                break;
        }
    }

    private static void sendOpenAdStats() {
        if (openAdStats.size() != 0) {
            // The list is copied and cleared before sending, so each queued event is sent at most
            // once.
            JSONObject[] adStatArr = openAdStats.toArray(new JSONObject[0]);
            openAdStats.clear();
            for (JSONObject stat : adStatArr) {
                AppPlatformConfig.getPlatform().getGamePageController().sendMessageToEngine(stat.toString());
            }
        }
    }
}
