package com.landario.zuogongjiao.app.module.base.mvpbase.ui;

import android.os.Bundle;

import com.landario.zuogongjiao.app.module.base.BaseActivity;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A module screen with a presenter: createPresenter() runs before the init hooks, the screen
 * attaches it itself, and it is detached when the screen is destroyed, with the screen's
 * subscriptions.
 */
public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P mvpPresenter;
    /** The screen's subscriptions (screens clear it to stop their polling). */
    protected CompositeDisposable mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    public void addDisposable(Disposable disposable) {
        if (mSubscription == null) {
            mSubscription = new CompositeDisposable();
        }
        mSubscription.add(disposable);
    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null) {
            mSubscription.clear();
        }
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        super.onDestroy();
    }
}
