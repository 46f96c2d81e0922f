/*
 * Callback a provider can use to signal that initialization is complete.
 */
package com.elrelix.app.ad.intf;

public interface AdProviderInitCallback {
    void initComplete();
}
