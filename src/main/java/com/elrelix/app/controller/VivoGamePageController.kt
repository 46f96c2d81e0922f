/*
 * Adapts the base game page controller for the Vivo build: after the base creation runs it turns
 * on window hardware acceleration, and it hands the back key to the Vivo union SDK exit dialog,
 * whose confirm callback finishes the activity and whose cancel callback only logs.
 */
package com.elrelix.app.controller

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.FrameLayout

import com.elrelix.app.ad.abs.AbstractAdProvider
import com.elrelix.app.ad.utils.L
import com.elrelix.app.platform.contoller.BaseGamePageController
import com.elrelix.app.platform.intf.IEngineCaller
import com.vivo.unionsdk.open.VivoExitCallback
import com.vivo.unionsdk.open.VivoUnionSDK

class VivoGamePageController(
    activity: Activity,
    rootContainer: FrameLayout,
    adProvider: AbstractAdProvider,
    caller: IEngineCaller
) : BaseGamePageController(activity, rootContainer, adProvider, caller) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 开启窗口硬件加速
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            VivoUnionSDK.exit(activity, object : VivoExitCallback {
                override fun onExitConfirm() {
                    //返回游戏退出
                    L.debug("user exit confirm")
                    activity.finish()
                }

                override fun onExitCancel() {
                    //返回游戏继续
                    L.debug("user cancel exit")
                }
            })
            // Returning true consumes the back key here, so the base handler never sees it and the
            // activity closes only if the user confirms.
            return true
        }
        // All other keys fall through to the base controller unchanged.
        return super.onKeyDown(keyCode, event)
    }
}
