/*
 * Once registered with the Application, this callback pushes each activity on creation and pops it
 * on destruction. The manager's list then holds only activities between those two callbacks; the
 * other callbacks do nothing.
 */
package com.landario.baselibrary.ext.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registers each activity with KtxActivityManger while it lives.
 */
class KtxLifeCycleCallBack : Application.ActivityLifecycleCallbacks {

    /**
     * pushActivity skips an activity already listed, so a repeated create adds no duplicate.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        KtxActivityManger.pushActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * Without this, finished activities would stay in the list.
     */
    override fun onActivityDestroyed(activity: Activity) {
        KtxActivityManger.popActivity(activity)
    }
}
