/*
 * Gives RxJava chains one reusable step, applied with compose(), that runs the upstream work off
 * the main thread and delivers every result back onto it.
 */
package com.landario.zuogongjiao.app.http.net.Interceptor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Transformer {

    /** Work on the IO scheduler, answers on the main thread. */
    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn picks where the upstream work starts; observeOn moves every later
                // operator and the observer to the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
