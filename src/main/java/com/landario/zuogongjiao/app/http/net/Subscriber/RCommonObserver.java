package com.landario.zuogongjiao.app.http.net.Subscriber;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An answer goes to onSuccess; a failure goes to onError with the Throwable itself. */
public abstract class RCommonObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public abstract void onError(Throwable e);

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T t);
}
