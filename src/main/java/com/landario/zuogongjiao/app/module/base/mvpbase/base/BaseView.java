package com.landario.zuogongjiao.app.module.base.mvpbase.base;

/** A view is handed its presenter when the presenter attaches. */
public interface BaseView<P> {

    void setPresenter(P presenter);
}
