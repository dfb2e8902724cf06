package com.landario.zuogongjiao.app.util

import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 * Every method has an empty default body, so an implementer overrides only the events it handles.
 */
interface MyDownloadListener : DownloadTaskListener {
    /**
     * 任务预加载
     */
    fun onTaskPre(task: DownloadTask) {

    }

    fun onNoSupportBreakPoint(task: DownloadTask) {

    }

    /**
     * @param task DownloadTask
     */
    fun onPre(task: DownloadTask) {

    }

    /**
     * 任务开始
     */
    fun onTaskStart(task: DownloadTask) {

    }

    fun onTaskStop(task: DownloadTask) {

    }

    fun onTaskCancel(task: DownloadTask) {

    }

    fun onTaskFail(
        task: DownloadTask,
        e: Exception
    ) {

    }

    fun onTaskComplete(task: DownloadTask) {

    }

    /**
     * 任务再等待中的回调
     * @param task DownloadTask
     */
    fun onWait(task: DownloadTask) {

    }

    fun onTaskRunning(task: DownloadTask) {

    }

    /**
     * 任务恢复
     */
    fun onTaskResume(task: DownloadTask) {

    }
}
