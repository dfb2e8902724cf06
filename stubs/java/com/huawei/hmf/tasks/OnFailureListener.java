// Stand-in for HMS tasks (com.huawei.hmf.tasks): told the exception of a task that failed.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
