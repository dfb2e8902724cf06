/*
 * Line-collection screen that only wires the MVP pieces. createPresenter supplies a
 * LineCollectionPresenterImpl and getLayoutId supplies the layout. initData, setPresenter and both
 * submit callbacks are empty, so no data is loaded or shown.
 */
package com.landario.zuogongjiao.app.module.line;

import android.os.Bundle;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.contract.LineCollectionContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.presenter.LineCollectionPresenterImpl;

/**
 * @description: 线路收藏
 **/
public class LineCollectionActivity extends MvpActivity<LineCollectionContract.LineCollectionPresenter> implements LineCollectionContract.LineCollectionView {

    @Override
    protected LineCollectionContract.LineCollectionPresenter createPresenter() {
        return new LineCollectionPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_collection;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * The presenter handed in is not stored here, unlike the other screens.
     */
    @Override
    public void setPresenter(LineCollectionContract.LineCollectionPresenter presenter) {

    }

    @Override
    public void submitDataSuccess(String data) {

    }

    @Override
    public void submitDataFail(String message) {

    }
}
