/*
 * Fetches one riding record's details over the network and passes the raw string response to the
 * attached view. attachView must run first: it stores the view and registers this presenter with
 * it. detachView clears that reference, and any success or error callback that arrives afterwards
 * is dropped instead of reaching a released view.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.RidingRecordDetailsActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class RidingRecordDetailsPresenterImp implements RidingRecordDetailsActivityContract.RidingRecordDetailsPresenter {

    private RidingRecordDetailsActivityContract.RidingRecordDetailsView mView;

    @Override
    public void attachView(RidingRecordDetailsActivityContract.RidingRecordDetailsView view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getConsumerRecordDetail(String id) {
        // Results come back on whatever thread Transformer.switchSchedulers chooses. Each callback
        // checks mView again because the request can finish after detachView.
        RetrofitManage.getInstance().getService("http://transit.example:10001/")
                .getConsumerRecordDetail(id)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.getConsumerRecordDetailFail(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.getConsumerRecordDetailSuccess(response);
                        }
                    }
                });
    }
}
