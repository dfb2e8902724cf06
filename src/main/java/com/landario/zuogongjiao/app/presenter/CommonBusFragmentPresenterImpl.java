/*
 * Presenter that pages through a user's query records. getQueryRecords forwards the user id, a
 * start and end time, and a page index and size, all as strings, in one request. It passes the
 * response or error text to the attached view. The view field is set by attachView and cleared by
 * detachView, and both callbacks check it for null.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.CommonBusFragmentContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class CommonBusFragmentPresenterImpl implements CommonBusFragmentContract.CommonBusFragmentPresenter {

    private CommonBusFragmentContract.CommonBusFragmentView mView;

    @Override
    public void attachView(CommonBusFragmentContract.CommonBusFragmentView view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (null != mView) {
            mView = null;
        }
    }

    /**
     * No parsing or validation happens here. The time range and paging values are sent exactly as
     * the caller formatted them.
     */
    @Override
    public void getQueryRecords(String userId, String startTime, String endTime, String pageIndex, String pageSize) {
        RetrofitManage.getInstance()
                .getService("http://api.transit.example:19081/")
                .getQueryRecords(userId, startTime, endTime, pageIndex, pageSize)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        if (mView != null) {
                            mView.getQueryRecordsFail(error);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.getQueryRecordsSuccess(response);
                        }
                    }
                });
    }
}
