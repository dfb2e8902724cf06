/*
 * Adds and cancels a collection entry for a transfer route through the route service, and reports
 * each reply to the transfer-detail view. Both calls pass the raw String reply to the view's
 * Success method and the error text to its Fail method, and they do so only while a view is
 * attached. attachView links view and presenter both ways, and detachView breaks only the
 * presenter's side.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.TransferDetailActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class TransferDetailActivityPresenterImpl implements TransferDetailActivityContract.TransferDetailActivityPresenter {

    /**
     * Read by the callbacks when a reply lands, not when the request is sent, so clearing it in
     * detachView silences replies still in flight.
     */
    private TransferDetailActivityContract.TransferDetailActivityView mView;

    @Override
    public void attachView(TransferDetailActivityContract.TransferDetailActivityView transferDetailActivityView) {
        mView = transferDetailActivityView;
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void addCollectionInsert(String customerNo, String busCode, String etCode, String etUpLine, String etUpStation, String etDownLine, String etDownStation, String type, String upLine, String upStation, String downLine, String downStation, String collectionId, String startLon, String startLat, String endLon, String endLat) {
        RetrofitManage.getInstance().getService("http://api.transit.example:10002/")
                .addCollectionInsert(customerNo, busCode, etCode, etUpLine, etUpStation, etDownLine, etDownStation, type, upLine, upStation, downLine, downStation, collectionId, startLon, startLat, endLon, endLat)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.addCollectionInsertFail(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.addCollectionInsertSuccess(response);
                        }
                    }
                });
    }

    @Override
    public void cancelCollectionStatue(String id, String busCode, int type, String etCustomerNo, String collectionId) {
        RetrofitManage.getInstance().getService("http://api.transit.example:10002/")
                .cancelCollectionStatue(id, busCode, type, etCustomerNo, collectionId)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.cancelCollectionStatueFail(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.cancelCollectionStatueSuccess(response);
                        }
                    }
                });
    }
}
