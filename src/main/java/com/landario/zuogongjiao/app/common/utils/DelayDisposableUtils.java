/*
 * Schedules callbacks on RxJava timers counted in milliseconds: one repeats every period after an
 * initial delay, the other fires once. Both go through Transformer.switchSchedulers and pass each
 * emission to the caller's consumer; the returned Disposable is the only handle to cancel them.
 */
package com.landario.zuogongjiao.app.common.utils;

import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class DelayDisposableUtils {

    /**
     * 延时封装！
     */
    public static Disposable runRepeatedTask(long interval, long period, final DelayDisposableConsumer consumer) {
        // interval emits 0, 1, 2, …, so interval 0 and period 1000 call the consumer at once and
        // then every second until disposed.
        return Observable.interval(interval, period, TimeUnit.MILLISECONDS)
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
        return Observable.timer(intervalTime, TimeUnit.MILLISECONDS).compose(Transformer.<Long>switchSchedulers())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A null consumer still lets the timer run; only the callback is skipped.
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
