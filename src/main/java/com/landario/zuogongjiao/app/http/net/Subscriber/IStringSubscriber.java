/*
 * Callback contract for requests that deliver a raw string response and report errors as message
 * text.
 */
package com.landario.zuogongjiao.app.http.net.Subscriber;

import io.reactivex.disposables.Disposable;

public interface IStringSubscriber {

    void doOnSubscribe(Disposable d);

    void doOnNext(String response);

    void doOnCompleted();

    void doOnError(String msg);
}
