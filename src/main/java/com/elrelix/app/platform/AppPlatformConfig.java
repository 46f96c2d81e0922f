/*
 * Holds the single app-wide IAppPlatform, built by reflection from a fixed class name through that
 * class's constructor taking an Application.
 */
package com.elrelix.app.platform;

import android.app.Application;
import android.os.Process;

import com.elrelix.app.ad.utils.L;
import com.elrelix.app.platform.intf.IAppPlatform;

import java.lang.reflect.Constructor;

public class AppPlatformConfig {
    private final static String VIVO_PLATFORM_CLASS = "com.elrelix.app.platform.VivoPlatform";

    private static IAppPlatform platform;

    /**
     * Synchronized together with the null check, so concurrent first calls create one instance and
     * later calls do nothing.
     */
    public static synchronized void createAppPlatform(Application context) {
        if (platform == null) {
            try {
                Class<?> platformClass = Class.forName(VIVO_PLATFORM_CLASS);
                Constructor<?> constructor = platformClass.getConstructor(Application.class);
                // A missing class, a missing constructor or a throwing constructor is logged and
                // ends the process.
                platform = (IAppPlatform) constructor.newInstance(context);
            } catch (Exception e) {
                L.error("", e);
                Process.killProcess(Process.myPid());
            }
        }
    }

    /**
     * Returns null until createAppPlatform has succeeded.
     */
    public static IAppPlatform getPlatform() {
        return platform;
    }
}
