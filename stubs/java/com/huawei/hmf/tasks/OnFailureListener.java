// Stand-in for HUAWEI HMS tasks (com.huawei.hmf.tasks): failure callback.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
