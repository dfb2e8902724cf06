/*
 * Callback contract for requests that deliver an unwrapped value of type T and report errors as
 * message text.
 */
package com.landario.zuogongjiao.app.http.net.Subscriber;

import io.reactivex.disposables.Disposable;

/**
 * 正常结果处理
 *
 * @param <T>
 */
public interface ISubscriber<T> {

    void doOnSubscribe(Disposable d);

    void doOnNext(T response);

    void doOnCompleted();

    void doOnError(String msg);
}
