package com.landario.zuogongjiao.app.http.net.Subscriber;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An answer goes to onSuccess; a failure goes to onError with its message. */
public abstract class CommonObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(e.getMessage() == null ? e.toString() : e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onError(String errorMsg);

    protected abstract void onSuccess(T t);
}
