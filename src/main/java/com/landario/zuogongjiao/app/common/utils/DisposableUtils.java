/*
 * Schedules consumer callbacks with RxJava: runRepeatedTask counts its initial delay and period in
 * seconds, while delay takes milliseconds, so each needs its own unit. Both go through
 * Transformer.switchSchedulers and return the Disposable that stops them.
 */
package com.landario.zuogongjiao.app.common.utils;

import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class DisposableUtils {

    /**
     * 延时封装！
     */
    public static Disposable runRepeatedTask(long interval, long period, final DelayDisposableConsumer consumer) {
        // e.g. interval 2 and period 5 call the consumer with 0 after 2 s, then 1, 2, … every 5 s;
        // it never completes by itself.
        return Observable.interval(interval, period, TimeUnit.SECONDS)
                .compose(Transformer.<Long>switchSchedulers()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (consumer != null) {
                            consumer.accept(o);
                        }
                    }
                });
    }

    public static Disposable delay(long intervalTime, final DelayDisposableConsumer consumer) {
        // Emits a single 0 after intervalTime ms; disposing before then cancels the call.
        return Observable.timer(intervalTime, TimeUnit.MILLISECONDS).compose(Transformer.<Long>switchSchedulers())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (consumer != null) {
                            consumer.accept(o);
                        }
                    }
                });
    }

    public interface DelayDisposableConsumer {
        void accept(Object object);
    }
}
