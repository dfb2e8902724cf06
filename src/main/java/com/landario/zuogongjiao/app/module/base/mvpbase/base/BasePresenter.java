package com.landario.zuogongjiao.app.module.base.mvpbase.base;

/** A presenter serves one view between attachView and detachView. */
public interface BasePresenter<V> {

    void attachView(V view);

    void detachView();
}
