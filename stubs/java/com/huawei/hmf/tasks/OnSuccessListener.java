// Stand-in for HUAWEI HMS tasks (com.huawei.hmf.tasks): success callback.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
