/*
 * Adds one navigation action to the game page controller contract.
 */
package com.elrelix.app.platform.intf;

public interface IOppoGamePageController extends IGamePageController {
    /**
     * 跳转至oppo闲趣专题页
     */
    void jumpToLeisureSubject();
}
