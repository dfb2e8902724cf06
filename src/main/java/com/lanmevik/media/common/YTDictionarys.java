/*
 * Defines the SharedPreferences file name and the key strings that PandaMediaManager and
 * YTAnalysisModel use to persist ids, the last seen app version and the cached ad config JSON.
 */
package com.lanmevik.media.common;

/**
 * Values are stored as given. IS_NEW_VERISON holds a version name string and AD_MESSAGE_DATA holds
 * the raw server response; PandaMediaManager writes both.
 */
public class YTDictionarys {

    /**
     * 所要新闻城市名字
     */
    public static final String NEWS_ID = "NEWS_ID";

    /**
     * 城市CODE
     */
    public static final String CityCode = "CityCode";

    /**
     * 设备ID
     */
    public static final String DEVICE_ID = "DEVICE_ID";

    /**
     * APP ID
     */
    public static final String APP_ID = "APP_ID";


    /**
     * SaaS ID
     */
    public static final String SAAS_ID = "SAAS_ID";


    /**
     * 当前时间戳
     */
    public static final String SAVE_CURRENTTIMEMILLIS = "SAVE_CURRENTTIMEMILLIS";

    /**
     * 是否需要去获取新的广告数据信息
     */
    public static final String NEED_GET_MESSAGE = "NEED_GET_MESSAGE";

    /**
     * 拿取广告数据信息SP文件
     */
    public static final String SP_NAME = "PANDA_MEDIA_CACHE";


    /**
     * 上次请求时间
     */
    public static final String LASTREQUESTTIME = "LASTREQUESTTIME";


    /**
     * 标记缓存名字
     */
    public static final String MARK_NAME = "MARKINGMEIDA";


    /**
     * 广告配置信息数据(返回JSON数据格式)
     */
    public static final String AD_MESSAGE_DATA = "AD_MESSAGE_DATA";

    /**
     * 判断版本号是否一样
     */
    public static final String IS_NEW_VERISON = "IS_NEW_VERISON";

}
