package com.elrelix.app;

/**
 * Names are sent as the "status" value, so renaming changes messages.
 */
public enum AdEvent {
    ad_loaded, // 广告加载成功
    load_fail, // 加载广告失败
    ad_show, // 广告显示
    ad_click, // 点击广告
    ad_closed, // 广告关闭
    video_complete, // 播放完成
    rewarded, // 奖励发放
    ad_skip, // 广告跳过
    ad_time_over, // 广告时间到
    video_error, // 播放异常
    net_error, // 网络异常
    reward_video_land_open,
    reward_video_land_close,

}
