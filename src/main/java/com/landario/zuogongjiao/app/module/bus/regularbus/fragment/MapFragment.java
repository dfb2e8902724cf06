/*
 * A fragment that fills the base MVP fragment's required hooks with no behaviour. It reports
 * layout id 0, creates no presenter, and does nothing on init, lazy load or stop.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

import android.os.Bundle;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpFragment;

public class MapFragment extends MvpFragment {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void stopLoad() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
