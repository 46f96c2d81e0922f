package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

/**
 * Stand-in for the vivo union SDK: no game centre is reached, so there is nothing to initialise.
 * The exit dialog is a plain dialog with confirm and cancel.
 */
public class VivoUnionSDK {
    public static void initSdk(Application application, String appId, boolean debug) {
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
