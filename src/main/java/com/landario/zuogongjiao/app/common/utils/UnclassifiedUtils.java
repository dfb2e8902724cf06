/*
 * Static helper that reports whether a service with a given class name is among those the system
 * ActivityManager lists as running.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * <p>没有进行分类的工具</p>
 */

public class UnclassifiedUtils {

    /**
     * Private constructor keeps the class static-only.
     */
    private UnclassifiedUtils() {
    }

    /**
     * 判断某一个service是否处于运行状态
     *
     * @param className 指定service类名，通常这么写：XxxService.class.getName()，此处只判断Service名字相同，
     *                 所以如果是同一个service在不同的包中，也会返回ture，可自行修改
     * @param context   上下文对象
     * @return true 该service已运行，false 未运行
     */
    public static boolean isRunningService(String className, Context context) {

        // 1.实例化一个ActivityManager对象
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // 2.getRunningServices可以获取已经运行的Service，参数为最多返回的service个数
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = activityManager.getRunningServices(1000);

        for(ActivityManager.RunningServiceInfo runningServiceInfo : runningServiceInfos){

            // Exact, case-sensitive match on each running service's class name. The first hit
            // returns true, and an empty list gives false.
            if(className.equals(runningServiceInfo.service.getClassName())){
                return true;
            }
        }

        return false;
    }
}
