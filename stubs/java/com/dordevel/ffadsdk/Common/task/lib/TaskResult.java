// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): a task and the object sent with one of its messages.
package com.dordevel.ffadsdk.Common.task.lib;

public class TaskResult {
    final AbsTask task;
    final Object obj;

    public TaskResult(AbsTask task, Object obj) {
        this.task = task;
        this.obj = obj;
    }
}
