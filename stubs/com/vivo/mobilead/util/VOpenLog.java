package com.vivo.mobilead.util;

/**
 * Stand-in for the vivo ad SDK's log switch: the stand-in ads log nothing, so the switch only
 * keeps its value.
 */
public class VOpenLog {
    private static boolean enableLog;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }
}
