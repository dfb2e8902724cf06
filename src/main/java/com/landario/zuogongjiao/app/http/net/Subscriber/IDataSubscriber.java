/*
 * Callback contract for requests whose results arrive wrapped in HttpResult, with errors reduced
 * to message text.
 */
package com.landario.zuogongjiao.app.http.net.Subscriber;

import com.landario.zuogongjiao.app.bean.HttpResult;

import io.reactivex.disposables.Disposable;

/**
 * 正常结果处理
 *
 * @param <T>
 */
public interface IDataSubscriber<T> {

    void doOnSubscribe(Disposable d);

    void doOnNext(HttpResult<T> response);

    void doOnCompleted();

    void doOnError(String msg);
}
