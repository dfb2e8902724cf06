package com.landario.zuogongjiao.app.module.base.mvpbase.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.landario.zuogongjiao.app.module.base.BaseFragment;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;

/**
 * A module fragment with a presenter: createPresenter() runs when the fragment is created, the
 * fragment attaches it itself, and it is detached when the fragment is destroyed.
 */
public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P mvpPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        super.onDestroy();
    }
}
