/*
 * Vivo implementation of the app platform: constructing it initialises the Vivo union SDK, and its
 * factory methods build the splash and game page controllers, passing each the same ad provider
 * and remembering the instance they return.
 */
package com.elrelix.app.platform

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout

import com.elrelix.app.ad.vivo.VivoAdProvider
import com.elrelix.app.controller.VivoGamePageController
import com.elrelix.app.controller.VivoSplashController
import com.elrelix.app.platform.intf.IAppPlatform
import com.elrelix.app.platform.intf.IEngineCaller
import com.elrelix.app.platform.intf.IGamePageController
import com.elrelix.app.platform.intf.IPageController
import com.vivo.unionsdk.open.VivoUnionSDK

class VivoPlatform(application: Application) : IAppPlatform {

    private lateinit var splashController: IPageController
    /**
     * One ad provider per platform instance, shared by every controller this class creates.
     */
    private val adProvider = VivoAdProvider()
    private lateinit var gamePageController: IGamePageController

    init {
        VivoUnionSDK.initSdk(application, "YOUR_VIVO_APP_ID", false)
    }

    override fun createSplashPageController(activity: Activity): IPageController =
        VivoSplashController(activity, adProvider).also {
            splashController = it
        }

    override fun createGamePageController(
        activity: Activity,
        rootContainer: FrameLayout,
        engineCaller: IEngineCaller
    ): IGamePageController = VivoGamePageController(
        activity, rootContainer, adProvider, engineCaller
    ).also { gamePageController = it }

    /**
     * Reads a lateinit field, so calling this before createGamePageController throws
     * UninitializedPropertyAccessException.
     */
    override fun getGamePageController() = gamePageController
}
