package com.vivo.unionsdk.open;

/**
 * Stand-in for the vivo union SDK's exit callback.
 */
public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
