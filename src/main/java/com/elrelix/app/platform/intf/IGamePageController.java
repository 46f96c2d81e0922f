/*
 * Adds game-page duties to the page lifecycle contract: running work on the UI thread, messaging
 * the engine, and receiving load, show and close ad results as JSON.
 */
package com.elrelix.app.platform.intf;

import org.json.JSONObject;

public interface IGamePageController extends IPageController {

    /**
     * 运行到UI线程
     */
    void runUiThread(Runnable runnable);

    /**
     * 发送消息至游戏引擎
     */
    void sendMessageToEngine(String message);

    /**
     * 加载广告的回调消息
     */
    void loadAd(JSONObject result);

    /**
     * 显示广告的回调消息
     */
    void showAd(JSONObject result);

    /**
     * 关闭广告的回调消息
     */
    void closeAd(JSONObject result);

}
