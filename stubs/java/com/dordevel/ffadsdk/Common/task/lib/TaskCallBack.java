// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): a task's owner callback.
package com.dordevel.ffadsdk.Common.task.lib;

public interface TaskCallBack {
}
