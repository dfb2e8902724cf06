/*
 * Reduced callback pair for HttpResult-wrapped data, where errors arrive as the original
 * Throwable.
 */
package com.landario.zuogongjiao.app.http.net.Subscriber;

import com.landario.zuogongjiao.app.bean.HttpResult;

/**
 * 正常结果处理
 * @param <T>
 */
public interface RIDataSubscriber<T> {
    void doOnNext(HttpResult<T> response);

    void doOnError(Throwable e);
}
