package com.elrelix.app.platform.intf;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Per-platform factory. SplashActivity and GameActivity get their controllers from the instance
 * returned by AppPlatformConfig.getPlatform().
 */
public interface IAppPlatform {

    /**
     * 创建启动页控制器
     *
     * @param activity 页面
     * @return 返回启动控制器
     */
    IPageController createSplashPageController(Activity activity);

    /**
     * 创建游戏页面控制器
     *
     * @param activity       页面
     * @param container      页面容器
     * @param engineCaller   游戏引擎回调
     * @return 返回游戏页面控制器
     */
    IGamePageController createGamePageController(Activity activity, FrameLayout container, IEngineCaller engineCaller);

    /**
     * 获取游戏控制器
     *
     * @return 游戏页面控制器
     */
    IGamePageController getGamePageController();
}
