/*
 * Reads or writes the system clipboard for the engine: an action of "read" returns the first clip
 * item's text, and any other action, including none, stores the request's "message" as plain text
 * and returns an empty string.
 */
package com.elrelix.app.natives.handler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.elrelix.app.GameApplication;
import com.elrelix.app.ad.utils.L;
import com.elrelix.app.natives.intf.INativeFunctionHandler;

import org.json.JSONObject;

public class ClipboardHandler implements INativeFunctionHandler {
    @Override
    public String handleRequest(JSONObject requestData) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) GameApplication.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                // optString gives an empty string for an absent key, so a bare request writes an
                // empty clip.
                String action = requestData.optString("action");
                if (TextUtils.equals(action, "read")) {
                    return readClipboard(clipboardManager);
                } else {
                    String message = requestData.optString("message");
                    writeClipboard(clipboardManager, message);
                }
            } else {
                L.warn("access clipboard fail, clipboardManager is null");
            }
        } catch (Exception e) {
            // Any failure while reading or writing is logged and answered with an empty string.
            L.error("access clipboard fail", e);
        }
        return "";
    }

    private String readClipboard(ClipboardManager clipboardManager) {
        String text = "";
        // An empty clipboard has no primary clip and reads as an empty string; otherwise only item
        // 0 is used.
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null) {
            ClipData.Item item = clipData.getItemAt(0);
            text = item.getText().toString();
        }
        return text;
    }

    private void writeClipboard(ClipboardManager clipboardManager, String message) {
        ClipData clipData = ClipData.newPlainText("text", message);
        clipboardManager.setPrimaryClip(clipData);
    }
}
