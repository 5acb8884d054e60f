/*
 * Holds process-wide ad settings in static fields: ad ids read through getters and replaceable
 * through setters, switches read by AdActivity and AdFragment, and counters. Values live only in
 * memory and return to these initial values when the process restarts.
 */
package com.zalvibex.ji.tu.ad;

public class AdConfig {
    public static final String AD_LOG_TAG = "广告TAG";
    public static String UmengId = "YOUR_UMENG_APP_KEY";

    private static String AD_APP_ID = "YOUR_AD_APP_ID";
    private static String SplashCodeId = "YOUR_SPLASH_CODE_ID";
    private static String BannerCodeId = "YOUR_BANNER_CODE_ID";
    private static String DialogCodeId = "YOUR_DIALOG_CODE_ID";
    private static String VideoCodeId = "YOUR_VIDEO_CODE_ID";
    public static boolean isShowAd = true;
    /**
     * When true, AdActivity and AdFragment return from their dialog and banner requests before
     * contacting AdManager.
     */
    public static boolean adDisable=false;
    public static int rewardAmount = 3;
    public static int dialogAdAmount = 30;
    public static int showVideoCount = 0;//当前进入了视频广告页面次数
    public static int showDialogAdCount = 0;//当前进入了dialog广告页面次数


    public static String getAdAppId() {
        return AD_APP_ID;
    }

    public static String getSplashCodeId() {
        return SplashCodeId;
    }

    public static String getVideoCodeId() {
        return VideoCodeId;
    }

    public static String getDialogCodeId() {
        return DialogCodeId;
    }

    public static String getBannerCodeId() {
        return BannerCodeId;
    }

    /**
     * Setters overwrite the shared value, so any later getter call anywhere in the process sees
     * the new id.
     */
    public static void setAdAppId(String adAppId) {
        AD_APP_ID = adAppId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        SplashCodeId = splashCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        VideoCodeId = videoCodeId;
    }

    public static void setDialogCodeId(String dialogCodeId) {
        DialogCodeId = dialogCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        BannerCodeId = bannerCodeId;
    }
}
