/*
 * Vivo splash controller: keeps the base splash flow and reports true for showing the privacy
 * policy.
 */
package com.elrelix.app.controller

import android.app.Activity

import com.elrelix.app.ad.abs.AbstractAdProvider
import com.elrelix.app.platform.contoller.BaseSplashController

class VivoSplashController(
    activity: Activity,
    adProvider: AbstractAdProvider
) : BaseSplashController(activity, adProvider) {
    override fun showPrivacyPolicy() = true
}
