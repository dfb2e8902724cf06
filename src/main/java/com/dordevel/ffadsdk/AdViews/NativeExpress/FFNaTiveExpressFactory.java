/*
 * Maps an ad's data model to a concrete FFNativeExpressAd subclass and builds it by reflection,
 * looking the class up by name at run time. getAd picks the class name from adData.getAdType()
 * and, for type 1, from the union's sn string. createNativeExpressAd then loads that class and
 * calls its six-argument constructor. Unknown types, unknown sn values and the caught reflection
 * errors all end in a null return, so callers must check for null.
 */
package com.dordevel.ffadsdk.AdViews.NativeExpress;

import android.content.Context;

import com.dordevel.ffadsdk.Common.Util.FFAdLogger;
import com.dordevel.ffadsdk.FFCore.Model.FFItemDataModel;

import java.lang.reflect.InvocationTargetException;

class FFNaTiveExpressFactory {

    /**
     * Prefix for every class name built below. A class that is not in this package would not be
     * found.
     */
    private static String NATIVEEXPRESS_PACKAGE = "com.dordevel.ffadsdk.AdViews.NativeExpress.ad";


    private static FFNativeExpressAd createNativeExpressAd(String className, Context context, int appPackage,
                                                String adId, String sdkSN, FFItemDataModel adData, FFNativeExpressListener expressListener) {
        try {
            // The subclass needs a public constructor with exactly these parameter types in this
            // order: Context, int, String, String, FFItemDataModel, FFNativeExpressListener.
            // getConstructor finds only public constructors.
            Object obj = Class.forName(className).getConstructor(new Class[]{Context.class, int.class, String.class, String.class, FFItemDataModel.class, FFNativeExpressListener.class}).newInstance(new Object[]{context, appPackage, adId, sdkSN, adData, expressListener});
            return (FFNativeExpressAd) obj;
        } catch (ClassNotFoundException e) {
            FFAdLogger.w(e.getMessage());
        } catch (NoSuchMethodException e2) {
            FFAdLogger.w(e2.getMessage());
        } catch (IllegalAccessException e3) {
            FFAdLogger.w(e3.getMessage());
        } catch (InstantiationException e4) {
            FFAdLogger.w(e4.getMessage());
        } catch (InvocationTargetException e5) {
            FFAdLogger.w(e5.getMessage());
        }
        return null;
    }

    /**
     * The parameters arrive in a different order from the constructor's (adData before appPackage)
     * and are reordered when passed on.
     */
    public static FFNativeExpressAd getAd(Context context, String adId, String sdkSN, FFItemDataModel adData, int appPackage, FFNativeExpressListener expressListener) {
        String sdkName;
        // 0, 1 and 2 are the only handled ad types; any other value reaches the final null.
        switch (adData.getAdType()) {
            case 0:
                return createNativeExpressAd(NATIVEEXPRESS_PACKAGE + ".FFNativeExpressBrandAd", context, appPackage, adId, sdkSN, adData, expressListener);
            case 1:
                {
                    // Example: adType 1 with sn "UNION_QQ" resolves to
                    // com.dordevel.ffadsdk.AdViews.NativeExpress.ad.FFNativeExpressGdtAd. The
                    // match is an exact, case-sensitive string comparison.
                    sdkName = adData.getUnion().getSn();
                    switch (sdkName) {
                        case "UNION_BAIDU":
                            return createNativeExpressAd(NATIVEEXPRESS_PACKAGE + ".FFNativeExpressBaiduAd", context, appPackage, adId, sdkSN, adData, expressListener);
                        case "UNION_TOUTIAO":
                            return createNativeExpressAd(NATIVEEXPRESS_PACKAGE + ".FFNativeExpressCsjAd", context, appPackage, adId, sdkSN, adData, expressListener);
                        case "UNION_QQ":
                            return createNativeExpressAd(NATIVEEXPRESS_PACKAGE + ".FFNativeExpressGdtAd", context, appPackage, adId, sdkSN, adData, expressListener);
                        case "UNION_MI":
                            return createNativeExpressAd(NATIVEEXPRESS_PACKAGE + ".FFNativeExpressXiaomiAd", context, appPackage, adId, sdkSN, adData, expressListener);
                        case "UNION_INMOBI":
                            return createNativeExpressAd(NATIVEEXPRESS_PACKAGE + ".FFNativeExpressInmobiAd", context, appPackage, adId, sdkSN, adData, expressListener);
                        case "UNION_KSAD":
                            return createNativeExpressAd(NATIVEEXPRESS_PACKAGE + ".FFNativeExpressKsAd", context, appPackage, adId, sdkSN, adData, expressListener);
                        case "UNION_HUAWEI":
                            return createNativeExpressAd(NATIVEEXPRESS_PACKAGE + ".FFNativeExpressHuaweiAd", context, appPackage, adId, sdkSN, adData, expressListener);
                        // An unrecognised sn breaks out to the null return instead of falling back
                        // to another class.
                        default:
                            break;
                    }
                }
                break;
            case 2:
                return createNativeExpressAd(NATIVEEXPRESS_PACKAGE + ".FFNativeExpressDspAd", context, appPackage, adId, sdkSN, adData, expressListener);
        }
        return null;
    }
}
