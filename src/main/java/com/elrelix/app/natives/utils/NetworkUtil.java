/*
 * Classifies the active connection as a NetworkStatus: no active network gives NONE, wifi gives
 * WIFI, a mobile connection is graded by its subtype in getMobileDataType, and every other type
 * gives UNKNOWN. Any Throwable raised while asking the system, such as a SecurityException without
 * the network-state permission, also yields UNKNOWN.
 */
package com.elrelix.app.natives.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtil {
    public static NetworkStatus getNetworkType(Context context) {
        try {
            // The context is used only to fetch the connectivity service.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null)
                return NetworkStatus.NETWORK_UNKNOWN;
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // -2 stands for no active network
            int networkType = (networkInfo == null) ? -2 : networkInfo.getType();
            if (networkType == -2)
                return NetworkStatus.NETWORK_NONE;
            // WIFI stays WIFI, MOBILE goes on to the subtype lookup, and any other type is UNKNOWN.
            switch (networkType) {
                // A default placed first does not change matching, since a switch selects cases by
                // value and not by position.
                default:
                    return NetworkStatus.NETWORK_UNKNOWN;
                case ConnectivityManager.TYPE_WIFI:
                    return NetworkStatus.NETWORK_WIFI;
                case ConnectivityManager.TYPE_MOBILE:
                    break;
            }
            return getMobileDataType(networkInfo);
        } catch (Throwable throwable) {
            // Covers a null context and permission errors alike, so callers always get a value and
            // never an exception.
            return NetworkStatus.NETWORK_UNKNOWN;
        }
    }

    /**
     * Only reached with a non-null networkInfo of type MOBILE. UMTS leaves the switch and is also
     * reported as 3G. Unlisted subtypes are UNKNOWN.
     */
    private static NetworkStatus getMobileDataType(NetworkInfo networkInfo) {
        // e.g. subtype NETWORK_TYPE_GPRS returns 2G, NETWORK_TYPE_HSPA 3G, NETWORK_TYPE_LTE 4G and
        // NETWORK_TYPE_NR 5G; IWLAN is grouped with LTE as 4G.
        switch (networkInfo.getSubtype()) {
            default:
                return NetworkStatus.NETWORK_UNKNOWN;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkStatus.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetworkStatus.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            // 19 is LTE with carrier aggregation, which the public SDK does not name.
            case 19:
                return NetworkStatus.NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkStatus.NETWORK_5G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                break;
        }
        return NetworkStatus.NETWORK_3G;
    }
}
