package com.vivo.mobilead.util;

/**
 * Stand-in for the vivo ad SDK's log switch: the stand-in ads log nothing, so there is nothing to
 * switch.
 */
public class VOpenLog {
    public static void setEnableLog(boolean enable) {
    }
}
