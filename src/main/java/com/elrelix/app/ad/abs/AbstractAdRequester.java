/*
 * Base requester that turns an ad status change into a JSON event with id, type, status and an
 * optional message, and delivers one to each listener. The listener list comes from
 * setAdEventListener. By default, closeAd does nothing.
 */
package com.elrelix.app.ad.abs;

import com.elrelix.app.AdEvent;
import com.elrelix.app.ad.intf.IAdEventListener;
import com.elrelix.app.ad.intf.IAdRequester;
import com.elrelix.app.ad.utils.L;

import java.util.List;

import org.json.JSONObject;

public abstract class AbstractAdRequester implements IAdRequester {
    /**
     * Must be set through setAdEventListener before refreshAdEvent runs.
     */
    private List<IAdEventListener> listeners;

    @Override
    public void setAdEventListener(List<IAdEventListener> listeners) {
        this.listeners = listeners;
    }

    protected void refreshAdEvent(AdEvent status, String id, String type, String message) {
        for (IAdEventListener listener : this.listeners) {
            try {
                // A fresh object per listener means one listener's changes never reach another. A
                // failure for one listener is logged, and the loop goes on.
                JSONObject jsObj = new JSONObject();
                jsObj.put("id", id);
                jsObj.put("type", type);
                jsObj.put("status", status.name());
                // A null message leaves the key out entirely.
                if (message != null) {
                    jsObj.put("message", message);
                }
                listener.refreshEvent(jsObj);
            } catch (Exception e) {
                L.error("refresh ad event error", e);
            }
        }
    }


    @Override
    public void closeAd() {
    }
}
