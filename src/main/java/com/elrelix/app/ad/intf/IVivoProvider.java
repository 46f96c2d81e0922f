/*
 * Empty marker interface that declares no methods.
 */
package com.elrelix.app.ad.intf;

public interface IVivoProvider {
}
