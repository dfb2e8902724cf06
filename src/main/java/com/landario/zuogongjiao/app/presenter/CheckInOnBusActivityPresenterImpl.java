/*
 * Presenter for the on-bus check-in screen. getQRCode queries the ticket's state by ticket number
 * and hands the response string to getQRcodeSuccess, or the error message to getQRcodeFail, on the
 * attached view. attachView links view and presenter both ways, and detachView drops the view so
 * responses that arrive later are ignored.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.CheckInOnBusActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class CheckInOnBusActivityPresenterImpl implements CheckInOnBusActivityContract.CheckInOnBusActivityPresenter {
    private CheckInOnBusActivityContract.CheckInOnBusActivityView mView;


    @Override
    public void attachView(CheckInOnBusActivityContract.CheckInOnBusActivityView view) {
        mView = view;
        mView.setPresenter(this);
    }

    /**
     * Sends only the ticket number, as a queryTicketState request. The view receives the raw
     * response string and must parse it.
     */
    @Override
    public void getQRCode(String ticketNo) {
        RetrofitManage.getInstance()
                .getService("http://api.transit.example:19081/")
                .queryTicketState(ticketNo)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        if (mView != null) {
                            mView.getQRcodeFail(error);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.getQRcodeSuccess(response);
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        if (null != mView) {
            mView = null;
        }
    }
}
