package com.elrelix.app

import android.app.Application
import com.elrelix.app.platform.AppPlatformConfig

class GameApplication : Application() {

    companion object {
        /**
         * Set when the application starts; the native handlers and the ad provider read it.
         */
        @JvmStatic
        lateinit var application: Application
            private set
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        // Creates the platform (and with it the union SDK) before any page asks for it.
        AppPlatformConfig.createAppPlatform(this)
    }
}
