// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): a task's work with its priority (higher runs first).
package com.dordevel.ffadsdk.Common.task.lib;

public class TaskRunnable implements Runnable, Comparable<TaskRunnable> {
    private final int priority;
    private final Runnable runnable;

    public TaskRunnable(int priority, Runnable runnable) {
        this.priority = priority;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }

    @Override
    public int compareTo(TaskRunnable other) {
        return Integer.compare(other.priority, priority);
    }
}
