/*
 * Sends one string message from Java code into the game engine.
 */
package com.elrelix.app.platform.intf;

public interface IEngineCaller {
    void sendMessageToEngine(String message);
}
