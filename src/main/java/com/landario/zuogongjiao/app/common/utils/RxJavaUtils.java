/*
 * Runs repeating RxJava interval timers for callers. startPolling starts a timer that calls the
 * given Polling on every tick. Each subscription goes into one static CompositeDisposable. clear
 * removes a returned Disposable from that composite, which also disposes it and stops the timer.
 */
package com.landario.zuogongjiao.app.common.utils;

import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RxJavaUtils {

    private RxJavaUtils(){

    }

    private static RxJavaUtils rxJavaUtils;

    /**
     * Lazy singleton with a double-checked lock. Its methods mostly work on static state anyway.
     */
    public static RxJavaUtils getInstance(){
        if (rxJavaUtils==null){
            synchronized (RxJavaUtils.class){
                if (rxJavaUtils==null){
                    rxJavaUtils=new RxJavaUtils();
                }
            }
        }
        return rxJavaUtils;
    }

    private static CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private static Polling mPolling;

    public Disposable startPolling(Polling polling,int time){
        mPolling=polling;
       return polling(time);
    }

    private static Disposable polling(int time) {
        // The listener is copied into a local, so a later startPolling call cannot redirect ticks
        // of timers already running.
        final Polling current = mPolling;
        // interval first fires after time seconds and then every time seconds.
        // Transformer.switchSchedulers chooses the threads.
        Disposable subscribe = Observable.interval(time, TimeUnit.SECONDS).compose(Transformer.switchSchedulers()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                current.startSuccse();
            }
        });
        mCompositeDisposable.add(subscribe);
        return subscribe;
    }

    /**
     * CompositeDisposable.remove also disposes the Disposable.
     */
    public static void clear(Disposable disposable){
        mCompositeDisposable.remove(disposable);
    }

    public interface Polling {
        void startSuccse();
    }

}
