/*
 * Connection kinds from NetworkUtil; each name holds exactly one underscore.
 */
package com.elrelix.app.natives.utils;

public enum NetworkStatus {

    NETWORK_NONE,

    NETWORK_UNKNOWN,

    NETWORK_WIFI,

    NETWORK_2G,

    NETWORK_3G,

    NETWORK_4G,

    NETWORK_5G
}
