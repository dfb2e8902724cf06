/*
 * Presenter for the custom ticket screen. It issues four independent HTTP requests through the
 * same service base URL: ticket search, unpaid-order lookup, order cancellation and classification
 * loading. Each request applies the shared Transformer.switchSchedulers transform, and then an
 * observer forwards the raw String body or the error message to the matching Success or Fail
 * method of the attached view. The only shared state is the view reference, so calls made before
 * attachView, or answered after detachView, reach no view. The requests do not wait for each
 * other, so their callbacks can arrive in any order.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.contract.CustomTicketActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class CustomTicketActivityPresenterImp implements CustomTicketActivityContract.CustomTicketPresenter {

    /**
     * Null until attachView runs and null again after detachView. Every callback reads it when the
     * response arrives, not when the request is made.
     */
    private CustomTicketActivityContract.CustomTicketView mView;

    /**
     * tripStatus is an Integer, so a caller can pass null, and it goes to the service call
     * unchanged along with date and lineId.
     */
    @Override
    public void ticketiInfoSearch(String date,Integer tripStatus,String lineId) {
        // The city code comes from stored preferences rather than from the caller, with "" as the
        // fallback when nothing is stored.
        String cityCode = SPUtils.getString("CityCode","");
        RetrofitManage.getInstance().getService("http://api.transit.example:19081/").ticketiInfoSearch(date,tripStatus,cityCode,lineId)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null){
                            mView.ticketiInfoSearchFail(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null){
                            mView.ticketiInfoSearchSuccess(response);
                        }

                    }
                });
    }

    @Override
    public void myUnpaidOrder(String userId, String lineId) {
        RetrofitManage.getInstance().getService("http://api.transit.example:19081/").myUnpaidOrder(userId,lineId)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                        if (mView != null){
                            mView.myUnpaidOrderFail(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null){
                            mView.myUnpaidOrderSuccess(response);
                        }

                    }
                });
    }

    /**
     * The single string argument is passed straight to the cancelOrder service call. No splitting
     * or validation happens here.
     */
    @Override
    public void cancelOrder(String lineIds) {
        RetrofitManage.getInstance().getService("http://api.transit.example:19081/").cancelOrder(lineIds)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null){
                            mView.cancelOrderFail(errorMsg);
                        }

                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null){
                            mView.cancelOrderSuccess(response);
                        }

                    }
                });
    }

    /**
     * Takes no input, so the request does not depend on the stored city code or on any argument.
     */
    @Override
    public void getClassification() {
        RetrofitManage.getInstance().getService("http://api.transit.example:19081/").getClassification()
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.getClassificationFail(errorMsg);
                        }

                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.getClassificationSuccess(response);
                        }

                    }
                });
    }

    @Override
    public void attachView(CustomTicketActivityContract.CustomTicketView view) {
        this.mView = view;
        // Must run before any of the four requests, otherwise their replies find no view and are
        // discarded.
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }
}
