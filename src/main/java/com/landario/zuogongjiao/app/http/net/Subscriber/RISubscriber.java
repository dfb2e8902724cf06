/*
 * Callback contract for unwrapped values of type T; unlike ISubscriber, it passes failures as the
 * Throwable itself.
 */
package com.landario.zuogongjiao.app.http.net.Subscriber;

import io.reactivex.disposables.Disposable;

/**
 * 正常结果处理
 * @param <T>
 */
public interface RISubscriber<T> {
    void doOnNext(T response);

    void doOnCompleted();

    void doOnError(Throwable e);

    void doOnSubscribe(Disposable d);
}
