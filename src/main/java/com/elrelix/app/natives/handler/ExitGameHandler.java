/*
 * Kills the app's own process on request; the factory would turn the null return into an empty
 * string.
 */
package com.elrelix.app.natives.handler;

import android.os.Process;

import com.elrelix.app.natives.intf.INativeFunctionHandler;

import org.json.JSONObject;

public class ExitGameHandler implements INativeFunctionHandler {
    @Override
    public String handleRequest(JSONObject requestData) {
        Process.killProcess(Process.myPid());
        return null;
    }
}
