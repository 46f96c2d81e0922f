/*
 * Contract for one engine request: takes the parsed JSON, returns the reply string.
 */
package com.elrelix.app.natives.intf;

import org.json.JSONObject;

public interface INativeFunctionHandler {

    String handleRequest(JSONObject requestData);
}
