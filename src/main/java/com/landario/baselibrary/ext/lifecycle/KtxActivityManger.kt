package com.landario.baselibrary.ext.lifecycle

import android.app.Activity
import java.util.LinkedList

/**
 * The activities that are alive, in start order, kept by KtxLifeCycleCallBack.
 */
object KtxActivityManger {

    private val mActivityList = LinkedList<Activity>()

    fun pushActivity(activity: Activity) {
        if (!mActivityList.contains(activity)) mActivityList.add(activity)
    }

    fun popActivity(activity: Activity) {
        mActivityList.remove(activity)
    }

    /** The newest live activity of that class, or null. */
    fun getActivity(clazz: Class<*>): Activity? = mActivityList.lastOrNull { it.javaClass == clazz }

    /** Finishes every live activity of that class. */
    fun finishActivity(clazz: Class<*>) {
        mActivityList.filter { it.javaClass == clazz }.forEach { it.finish() }
    }

    /** Finishes every live activity except those of that class. */
    fun finishOtherAllActivity(clazz: Class<*>) {
        mActivityList.filter { it.javaClass != clazz }.forEach { it.finish() }
    }
}
