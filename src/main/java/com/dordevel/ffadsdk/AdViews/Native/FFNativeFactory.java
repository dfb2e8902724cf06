/*
 * Builds a native ad object for one ad slot from an FFItemDataModel by choosing an implementation
 * class name and instantiating it by reflection. getAd reads the ad type, and for type 1 also the
 * union's sn and sadcode, then picks a simple class name under NATIVE_PACKAGE. createNativeAd
 * loads that class and calls its six-argument constructor, logging any reflection failure and
 * returning null. A null return therefore means either an unmatched type/sn or a class that could
 * not be built.
 */
package com.dordevel.ffadsdk.AdViews.Native;

import android.content.Context;

import com.dordevel.ffadsdk.Common.Util.FFAdLogger;
import com.dordevel.ffadsdk.FFCore.Model.FFItemDataModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

class FFNativeFactory {
    /**
     * Prefix for every implementation class name; getAd appends "." and a simple name to it. The
     * field is not final, so reassigning it changes every later lookup.
     */
    private static String NATIVE_PACKAGE = "com.dordevel.ffadsdk.AdViews.Native.ad";

    /**
     * 工厂模式，配合反射实例化类
     *
     * @return 实例化失败时返回 null
     */
    private static FFNativeAd createNativeAd(String className, Context context, int currentAdapterIndex, String spaceID, String sessionId, FFItemDataModel dataModel, FFNativeLoadListener listener) {
        try {
            // The class is loaded by name at run time, so an implementation absent from the build
            // surfaces here as ClassNotFoundException, which is logged, and the method returns
            // null.
            Class<?> mClass = Class.forName(className);
            // The target class needs a public constructor with exactly this parameter order:
            // Context, int, String, String, FFItemDataModel, FFNativeLoadListener. Note the index
            // comes second here, unlike its position in getAd's parameters.
            Constructor<?> mConstructor = mClass.getConstructor(Context.class, int.class, String.class, String.class, FFItemDataModel.class, FFNativeLoadListener.class);
            FFNativeAd mAd = (FFNativeAd) mConstructor.newInstance(context, currentAdapterIndex, spaceID, sessionId, dataModel, listener);
            return mAd;
        } catch (ClassNotFoundException e) {
            FFAdLogger.w(e.getMessage());
        } catch (NoSuchMethodException e) {
            FFAdLogger.w(e.getMessage());
        } catch (IllegalAccessException e) {
            FFAdLogger.w(e.getMessage());
        } catch (InstantiationException e) {
            FFAdLogger.w(e.getMessage());
        } catch (InvocationTargetException e) {
            // Wraps any exception thrown inside the ad's own constructor.
            FFAdLogger.w(e.getMessage());
        }
        return null;
    }

    /**
     * 生成广告的方法
     *
     * @param context             上下文
     * @param spaceID             广告位ID
     * @param sessionId           请求的单次sessionID
     * @param dataModel           广告对象实体
     * @param currentAdapterIndex 当前执行的广告队列位置
     * @param listener            加载视图的回调
     * @param isVideo             是否是视频
     * @return 返回的广告对象
     */
    public static FFNativeAd getAd(Context context, String spaceID, String sessionId, FFItemDataModel dataModel, int currentAdapterIndex, FFNativeLoadListener listener, boolean isVideo) {
        // Type 0 maps to the brand ad, 2 to the DSP ad, and 1 to a union ad chosen by sn; any
        // other type returns null.
        switch (dataModel.getAdType()) {
            case 1:
                String mSN = dataModel.getUnion().getSn();
                int UnionFlag = -1;
                // Switching on a String throws NullPointerException if getSn returns null; an
                // unlisted sn leaves UnionFlag at -1.
                switch (mSN) {
                    case "UNION_TOUTIAO":
                        UnionFlag = 1;
                        break;
                    case "UNION_BAIDU":
                        UnionFlag = 0;
                        break;
                    case "UNION_KSAD":
                        UnionFlag = 2;
                        break;
                    case "UNION_QQ":
                        UnionFlag = 3;
                        break;
                    case "UNION_RUS":
                        UnionFlag = 4;
                        break;
                    case "UNION_MI":
                        UnionFlag = 5;
                        break;
                    default:
                        UnionFlag = -1;
                        break;
                }
                // A flag of -1 matches no case, so control reaches the break and then the final
                // return null.
                switch (UnionFlag) {
                    case 0:
                        // Each branch compares a non-null literal against getSadcode(), but
                        // calling equals on a null sadcode would throw; an unrecognised sadcode
                        // falls to the last else.
                        if (dataModel.getUnion().getSadcode().equals("UNION_BAIDU_INTE_OPT")) {
                            return createNativeAd(NATIVE_PACKAGE + ".FFNativeSmartBaiduAd", context, currentAdapterIndex, spaceID, sessionId, dataModel, listener);
                        } else if (dataModel.getUnion().getSadcode().equals("UNION_BAIDU_TEMP")) {
                            return createNativeAd(NATIVE_PACKAGE + ".FFNativeExpressBaiduAd", context, currentAdapterIndex, spaceID, sessionId, dataModel, listener);
                        } else {
                            return createNativeAd(NATIVE_PACKAGE + ".FFNativeBaiduAd", context, currentAdapterIndex, spaceID, sessionId, dataModel, listener);
                        }
                    case 1:
                        if (dataModel.getUnion().getSadcode().equals("UNION_TOUTIAO_TEMP")) {
                            return createNativeAd(NATIVE_PACKAGE + ".FFNativeExpressCsjAd", context, currentAdapterIndex, spaceID, sessionId, dataModel, listener);
                        } else {
                            return createNativeAd(NATIVE_PACKAGE + ".FFNativeCsjAd", context, currentAdapterIndex, spaceID, sessionId, dataModel, listener);
                        }
                    case 2:
                        if (dataModel.getUnion().getSadcode().equals("UNION_KSAD_TEMP")) {
                            return createNativeAd(NATIVE_PACKAGE + ".FFNativeExpressKsAd", context, currentAdapterIndex, spaceID, sessionId, dataModel, listener);
                        } else {
                            return createNativeAd(NATIVE_PACKAGE + ".FFNativeKsAd", context, currentAdapterIndex, spaceID, sessionId, dataModel, listener);
                        }
                    // Example: sn "UNION_QQ" sets UnionFlag to 3; a sadcode of "UNION_QQ_RENDER1"
                    // then selects NATIVE_PACKAGE + ".FFNativeOldGdtAd", and any sadcode other
                    // than the two listed selects FFNativeGdtAd.
                    case 3:
                        if (dataModel.getUnion().getSadcode().equals("UNION_QQ_TEMP")) {
                            return createNativeAd(NATIVE_PACKAGE + ".FFNativeExpressGdtAd", context, currentAdapterIndex, spaceID, sessionId, dataModel, listener);
                        } else if (dataModel.getUnion().getSadcode().equals("UNION_QQ_RENDER1")) {
                            return createNativeAd(NATIVE_PACKAGE + ".FFNativeOldGdtAd", context, currentAdapterIndex, spaceID, sessionId, dataModel, listener);
                        } else {
                            return createNativeAd(NATIVE_PACKAGE + ".FFNativeGdtAd", context, currentAdapterIndex, spaceID, sessionId, dataModel, listener);
                        }
                    // The flag 4 and 5 cases ignore sadcode and each has a single implementation.
                    case 4:
                        return createNativeAd(NATIVE_PACKAGE + ".FFNativeRusAd", context, currentAdapterIndex, spaceID, sessionId, dataModel, listener);
                    case 5:
                        return createNativeAd(NATIVE_PACKAGE + ".FFNativeXiaomiAd", context, currentAdapterIndex, spaceID, sessionId, dataModel, listener);
                }
                break;
            case 0:
                return createNativeAd(NATIVE_PACKAGE + ".FFNativeBrandAd", context, currentAdapterIndex, spaceID, sessionId, dataModel, listener);
            case 2:
                return createNativeAd(NATIVE_PACKAGE + ".FFNativeDspAd", context, currentAdapterIndex, spaceID, sessionId, dataModel, listener);
        }
        // Reached for an unknown ad type or an unknown union sn.
        return null;
    }
}
