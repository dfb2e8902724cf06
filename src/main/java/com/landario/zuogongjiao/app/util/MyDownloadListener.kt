/*
 * Gives every callback of the download library's task listener an empty default body, so an
 * implementation overrides only the events it needs.
 */
package com.landario.zuogongjiao.app.util

import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask

interface MyDownloadListener : DownloadTaskListener {
    /**
     * 任务预加载
     */
    override fun onTaskPre(task: DownloadTask) {

    }

    override fun onNoSupportBreakPoint(task: DownloadTask) {

    }

    /**
     * @param task DownloadTask
     */
    override fun onPre(task: DownloadTask) {

    }

    /**
     * 任务开始
     */
    override fun onTaskStart(task: DownloadTask) {

    }

    override fun onTaskStop(task: DownloadTask) {

    }

    override fun onTaskCancel(task: DownloadTask) {

    }

    /**
     * The exception may be null; by default a failed task is ignored.
     */
    override fun onTaskFail(
        task: DownloadTask,
        e: Exception?
    ) {

    }

    override fun onTaskComplete(task: DownloadTask) {

    }

    /**
     * 任务再等待中的回调
     * @param task DownloadTask
     */
    override fun onWait(task: DownloadTask) {

    }

    override fun onTaskRunning(task: DownloadTask) {

    }

    /**
     * 任务恢复
     */
    override fun onTaskResume(task: DownloadTask) {

    }
}
