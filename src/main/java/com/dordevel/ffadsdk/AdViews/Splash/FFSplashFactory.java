/*
 * Maps one ad data item to a concrete splash ad class by name and builds it by reflection, so a
 * network's class is loaded only when its type is requested. getAd reads the item's ad type and,
 * for type 1, the union's sn string to choose a class name under SPLASH_PACKAGE. createSplashAd
 * then looks up a constructor with a fixed seven-parameter signature and invokes it. An unmatched
 * type or sn, or any reflection failure, yields null, which callers have to handle.
 */
package com.dordevel.ffadsdk.AdViews.Splash;

import android.content.Context;
import android.view.ViewGroup;

import com.dordevel.ffadsdk.Common.Util.FFAdLogger;
import com.dordevel.ffadsdk.FFCore.Model.FFItemDataModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

class FFSplashFactory {
    /**
     * Every class name built below is this package plus a simple name, for example SPLASH_PACKAGE
     * + ".FFSplashCsjAd".
     */
    private static String SPLASH_PACKAGE ="com.dordevel.ffadsdk.AdViews.Splash.ad";
    private static FFSplashAd createSplashAd(String fullname,
                                             Context context, int index, String appid, String adid, FFItemDataModel item,
                                             FFSplashAdListener listener,ViewGroup viewGroup){
        try {
            Class<?> clazz = Class.forName(fullname);
            // Target classes need a public constructor with exactly these parameter types in this
            // order. getConstructor finds public constructors only.
            Constructor<?> constructor = clazz.getConstructor(Context.class,int.class, String.class, String.class,
                    FFItemDataModel.class, FFSplashAdListener.class, ViewGroup.class);
            // Arguments follow the lookup order, so index comes before appid here, while getAd
            // takes appid before index.
            return (FFSplashAd)constructor.newInstance(context,index,appid,adid,item,listener,viewGroup);
        } catch (ClassNotFoundException e) {
            // Each reflection failure is only logged as a warning and falls through to the null
            // return. An exception thrown inside the constructor arrives wrapped as
            // InvocationTargetException.
            FFAdLogger.w(e.getMessage());
        } catch (NoSuchMethodException e) {
            FFAdLogger.w(e.getMessage());
        } catch (IllegalAccessException e) {
            FFAdLogger.w(e.getMessage());
        } catch (InstantiationException e) {
            FFAdLogger.w(e.getMessage());
        } catch (InvocationTargetException e) {
            FFAdLogger.w(e.getMessage());
        }

        return null;
    }

    public static FFSplashAd getAd(Context context, String appid, String adid, FFItemDataModel luer, int index,
                                 FFSplashAdListener listener,ViewGroup viewGroup) {
        FFSplashAd ad = null;
        // Types 0 and 2 map straight to one class each, and type 1 needs the union's sn. For
        // example, type 1 with sn "UNION_QQ" builds FFSplashGdtAd. Any other type leaves ad null.
        switch (luer.getAdType()) {
            case 0:
                ad = createSplashAd(SPLASH_PACKAGE+".FFSplashBrand",context,index,appid,adid,luer,listener,viewGroup);
                break;
            case 1:
                // Switching on a null String throws NullPointerException, so getSn() has to be
                // non-null for type 1. An sn that matches no case leaves ad null.
                switch (luer.getUnion().getSn()) {

                    case "UNION_TOUTIAO":
                        ad = createSplashAd(SPLASH_PACKAGE+".FFSplashCsjAd",context,index,appid,adid,luer,listener,viewGroup);
                        break;

                    case "UNION_QQ":
                        ad = createSplashAd(SPLASH_PACKAGE+".FFSplashGdtAd",context,index,appid,adid,luer,listener,viewGroup);
                        break;
                    case "UNION_BAIDU":
                        ad = createSplashAd(SPLASH_PACKAGE+".FFSplashBaiduAd",context,index,appid,adid,luer,listener,viewGroup);
                        break;

                    case "UNION_SIGMOB":
                        ad = createSplashAd(SPLASH_PACKAGE+".FFSplashSMobAd",context,index,appid,adid,luer,listener,viewGroup);
                        break;


                    case "UNION_INMOBI":
                        ad = createSplashAd(SPLASH_PACKAGE+".FFSplashInmobiAd",context,index,appid,adid,luer,listener,viewGroup);
                        break;
                    case "UNION_KSAD":
                        ad = createSplashAd(SPLASH_PACKAGE+".FFSplashKsAd",context,index,appid,adid,luer,listener,viewGroup);
                        break;

                    case "UNION_HUAWEI":
                        ad = createSplashAd(SPLASH_PACKAGE+".FFSplashHuaweiAd",context,index,appid,adid,luer,listener,viewGroup);
                        break;


                }
                break;
            case 2:
                ad = createSplashAd(SPLASH_PACKAGE+".FFSplashDspAd",context,index,appid,adid,luer,listener,viewGroup);
                break;
        }
        return ad;
    }
}
