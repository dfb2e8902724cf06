/*
 * Gathers app-wide constants such as server base URLs, the preferences file name, preference key
 * names and a fixed city code. It also reads stored state. getLng and getLat read coordinate
 * strings saved through SPUtils under the Startlng and StartLat keys, and fall back to fixed
 * coordinates chosen by cityCode when a value is out of range. isLogin and getUserId read the
 * "user_login" preferences through a Context taken when the class is first loaded.
 */
package com.landario.zuogongjiao.app.conf;

import android.content.Context;
import android.content.SharedPreferences;

import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;

/**
 * @description 配置类，主要是放置一些配置参数
 */

public class Config {
    /*******
     * 是否调试模式
     ****************/
    public static final boolean isDebug = true;
    /********* 基础地址 ********************/
    public static final String baseUrl = "http://203.0.113.10:82/ebus/";
    /**
     * The user and query bases repeat the full host of baseUrl plus a path segment, so a host
     * change has to be made in all three constants.
     */
    public static final String baseUserUrl = "http://203.0.113.10:82/ebus/user/";
    public static final String baseQuryUrl = "http://203.0.113.10:82/ebus/query/";

    /******* SP 本地文件名 ********************/
    public static final String SPFILENAME = "SpFileName";


    /****** SP 保存城市定位所有城市位置经纬度 ******/
    public static final String cityCode="610300";
    public static final String CityName = "cityname";

    //获取经度，超出范围时使用默认值
    public static String getLng() {
        // A stored value of 111 or more, or of 0 or less (including the default "0"), is replaced
        // by a fixed longitude. Anything between is returned as is. A non-numeric stored value makes
        // Double.valueOf throw NumberFormatException.
        String lng=SPUtils.getString(Startlng,"0");
        if (!(Double.valueOf(lng)<111) || Double.valueOf(lng)<=0){
            if (Config.cityCode.equals("610300")){
                lng="107.2338054105";
            }else {
                lng="109.441479";
            }

        }
        return lng;
    }
    //获取纬度，超出范围时使用默认值
    public static String getLat(){
        String lat=SPUtils.getString(StartLat,"0");
        // A stored value of 23.5 or less, including the default "0", is replaced. For example,
        // "34.2" is returned unchanged, while a missing value gives "0" and falls through to the
        // fixed latitude. A non-numeric value makes Double.valueOf throw NumberFormatException.
        if (!(Double.valueOf(lat)>23.5)){
            if (Config.cityCode.equals("610300")){
                lat="34.3642057788";
            }else {
                lat="24.284619";
            }

        }
        return lat;
    }



    //获取保存是否进入应用的字段
    public static final String isGuide = "isGuide";


    /**
     * Key names used by getLat and getLng when reading the stored start coordinates.
     */
    public static final String StartLat = "startlat";

    public static final String Startlng = "startlng";




    /**
     * Set once, when Config is first loaded. isLogin and getUserId both dereference it, so
     * UIUtils.getContext() must already return a usable Context at that point.
     */
    private static Context context = UIUtils.getContext();
    //判断登录状态
    public static boolean isLogin() {
        SharedPreferences sharedPreference = context.getSharedPreferences("user_login", Context.MODE_PRIVATE);
        // Returns true only when the stored string is exactly "true". A missing key reads as
        // "false".
        String result = sharedPreference.getString("isLogin_1", "false");//"isLogin_1"是sharedPreferences的key
        if (result.equals("true")){
            return true;
        }else {
            return false;
        }
    }
    public  static String getUserId(){
        SharedPreferences sharedPreference = context.getSharedPreferences("user_login", Context.MODE_PRIVATE);
        // Returns an empty string when no user id has been stored.
        return sharedPreference.getString("userId_1", "");
    }
}
