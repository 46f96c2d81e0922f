/*
 * Base provider that keeps one requester per ad type string, filled in by subclasses in
 * initAdRequester, plus a shared list of event listeners. Load, show and close look up the
 * requester by the "type" field. Load and show first hand the current listener list to the
 * requester, so it reports to whatever listeners are registered then. A missing requester on load
 * becomes a load_fail event; on show or close it is silently ignored.
 */
package com.elrelix.app.ad.abs;

import android.app.Activity;
import android.widget.FrameLayout;

import com.elrelix.app.AdEvent;
import com.elrelix.app.ad.intf.AdProviderInitCallback;
import com.elrelix.app.ad.intf.IAdEventListener;
import com.elrelix.app.ad.intf.IAdProvider;
import com.elrelix.app.ad.intf.IAdRequester;
import com.elrelix.app.ad.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractAdProvider implements IAdProvider {
    public final static String REWARD_VIDEO_AD = "reward_video";
    public final static String INTERSTITIAL_AD = "interstitial";
    public final static String BANNER_AD = "banner";
    public final static String SPLASH_AD = "open_ad";
    public final static String NATIVE_AD = "native";
    public final static String FULL_SCREEN_VIDEO = "full_screen_video";

    /**
     * Keyed by the type constants above, for example "reward_video"; subclasses populate it in
     * initAdRequester.
     */
    protected Map<String, IAdRequester> requester = new HashMap<String, IAdRequester>();
    /**
     * This same list object is passed to requesters. One that keeps the reference, as
     * AbstractAdRequester does, sees later register and unregister calls.
     */
    private List<IAdEventListener> eventListeners = new ArrayList<IAdEventListener>();

    @Override
    public void initAdSdk(AdProviderInitCallback initCallback) {
        // This base version does not call initCallback; only the requesters are set up.
        initAdRequester();
    }

    protected abstract void initAdRequester();

    @Override
    public void loadAd(Activity activity, JSONObject adJson) {
        L.debug("app load ad: " + adJson.toString());
        String adid = adJson.optString("id");
        String type = adJson.optString("type");
        // opt returns null when "container" is absent. Any other non-null value, including
        // JSONObject.NULL, must be a FrameLayout or the cast throws ClassCastException.
        Object container = adJson.opt("container");
        FrameLayout adcontainer = null;
        if (container != null) {
            adcontainer = (FrameLayout) container;
        }
        IAdRequester adRequest = requester.get(type);
        if (adRequest != null) {
            adRequest.setAdEventListener(eventListeners);
            adRequest.requestAd(activity, adid, adcontainer);
        } else {
            // The failure is reported through the listeners as an event rather than thrown to the
            // caller.
            replyLoadAdFail(adJson, "ad requester not found");
        }
    }

    @Override
    public void showAd(String adid, String type) {
        IAdRequester adRequest = requester.get(type);
        if (adRequest != null) {
            adRequest.setAdEventListener(eventListeners);
            adRequest.showAd(adid);
        }
    }

    @Override
    public void destroy() {
        eventListeners.clear();
    }

    @Override
    public void registerAdEventListener(IAdEventListener listener) {
        if (!eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    @Override
    public void unregisterAdEventListener(IAdEventListener listener) {
        eventListeners.remove(listener);
    }

    /**
     * Changes and re-sends the caller's own adJson: each listener gets that same object with
     * status load_fail and the reason in "message". With no listeners, adJson is left unchanged.
     */
    protected void replyLoadAdFail(JSONObject adJson, String reason) {
        for (IAdEventListener listener : eventListeners) {
            if (adJson.has("message")) {
                adJson.remove("message");
            }
           try {
                // Stores the AdEvent value itself, whereas AbstractAdRequester stores
                // status.name().
                adJson.put("status", AdEvent.load_fail);
                adJson.put("message", reason);
            } catch (JSONException e) {
                L.error("", e);
            }
            listener.refreshEvent(adJson);
        }
    }

    @Override
    public void closeAd(JSONObject adJson) {
        // An unknown or missing type finds no requester and the close is skipped.
        String type = adJson.optString("type");
        IAdRequester adRequest = requester.get(type);
        if (adRequest != null) {
            adRequest.closeAd();
        }
    }
}
