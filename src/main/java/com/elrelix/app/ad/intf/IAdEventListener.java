/*
 * Receives each ad status event as a JSON object.
 */
package com.elrelix.app.ad.intf;

import org.json.JSONObject;

public interface IAdEventListener {
    void refreshEvent(JSONObject jsObj);
}
