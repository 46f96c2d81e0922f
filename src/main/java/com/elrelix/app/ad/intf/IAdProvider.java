/*
 * Contract for an ad provider. It covers SDK setup, loading, showing and closing ads by id and
 * type, teardown, and registering the listeners that receive ad events.
 */
package com.elrelix.app.ad.intf;

import android.app.Activity;

import org.json.JSONObject;

public interface IAdProvider {
    void initAdSdk(AdProviderInitCallback initCallback);
    void loadAd(Activity activity, JSONObject jsConfig);
    void showAd(String adid, String type);
    void closeAd(JSONObject jsObj);
    void destroy();
    void registerAdEventListener(IAdEventListener listener);
    void unregisterAdEventListener(IAdEventListener listener);
}
