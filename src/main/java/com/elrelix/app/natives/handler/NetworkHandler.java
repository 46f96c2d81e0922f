/*
 * Answers the network_type request with the current connection as a short lowercase word.
 */
package com.elrelix.app.natives.handler;

import com.elrelix.app.GameApplication;
import com.elrelix.app.natives.intf.INativeFunctionHandler;
import com.elrelix.app.natives.utils.NetworkStatus;
import com.elrelix.app.natives.utils.NetworkUtil;

import org.json.JSONObject;

public class NetworkHandler implements INativeFunctionHandler {

    @Override
    public String handleRequest(JSONObject requestData) {
        NetworkStatus status = NetworkUtil.getNetworkType(GameApplication.getApplication());
        // Keeps the part after the underscore, e.g. NETWORK_WIFI becomes "wifi" and NETWORK_4G
        // becomes "4g"; every NetworkStatus name has exactly one underscore.
        return status.name().toLowerCase().split("_")[1];
    }

}
