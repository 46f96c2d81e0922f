package com.elrelix.app.natives.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    /**
     * Never throws. Any failure, including a missing connectivity service, reports
     * NETWORK_UNKNOWN.
     */
    public static NetworkStatus getNetworkType(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager == null)
                return NetworkStatus.NETWORK_UNKNOWN;
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // -2 stands for no active network
            int i = (networkInfo == null) ? -2 : networkInfo.getType();
            if (i == -2)
                return NetworkStatus.NETWORK_NONE;
            // Type 1 is WIFI, type 0 goes on to the subtype lookup, and any other type is UNKNOWN.
            switch (i) {
                default:
                    return NetworkStatus.NETWORK_UNKNOWN;
                case 1:
                    return NetworkStatus.NETWORK_WIFI;
                case 0:
                    break;
            }
            NetworkStatus mobileStatus = getMobileDataType(networkInfo);
            return mobileStatus;
        } catch (Throwable throwable) {
            return NetworkStatus.NETWORK_UNKNOWN;
        }
    }

    /**
     * Only reached with a non-null networkInfo of type 0. Subtype 3 leaves the switch and is also
     * reported as 3G. Unlisted subtypes are UNKNOWN.
     */
    private static NetworkStatus getMobileDataType(NetworkInfo networkInfo) {
        switch (networkInfo.getSubtype()) {
            default:
                return NetworkStatus.NETWORK_UNKNOWN;
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
            case 16:
                return NetworkStatus.NETWORK_2G;
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 17:
                return NetworkStatus.NETWORK_3G;
            case 13:
            case 18:
            case 19:
                return NetworkStatus.NETWORK_4G;
            case 20:
                return NetworkStatus.NETWORK_5G;
            case 3:
                break;
        }
        return NetworkStatus.NETWORK_3G;
    }
}
