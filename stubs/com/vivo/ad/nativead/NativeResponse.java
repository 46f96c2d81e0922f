package com.vivo.ad.nativead;

/**
 * Stand-in for the vivo ad SDK's loaded native ad: the project reads nothing of it.
 */
public interface NativeResponse {
}
