/*
 * Drives the unpaid-ticket screen: it fetches a customer's unpaid orders by page, re-submits
 * payment for an order, or cancels it, all against the same service base. Each request passes the
 * raw String reply to the view's matching Success method, or the error message to its Fail method,
 * with no parsing here. Results reach the view only between attachView and detachView, because
 * each callback reads mView at the moment the reply arrives.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.TicketToPaidActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class TicketToPaidActivityPresenterImpl implements TicketToPaidActivityContract.TicketToPaidPresenter {

    /**
     * Shared by all three request callbacks; it is null before attachView and after detachView,
     * and replies are discarded in both cases.
     */
    private TicketToPaidActivityContract.TicketToPaidView mView;

    @Override
    public void attachView(TicketToPaidActivityContract.TicketToPaidView ticketToPaidView) {
        mView = ticketToPaidView;
        // Hands this presenter back to the view, so the two hold each other until detachView
        // clears this side.
        mView.setPresenter(this);
    }

    @Override
    public void myUnpaidOrder(String customerNo, String pageIndex) {
        RetrofitManage.getInstance().getService("http://api.transit.example:19081/")
                .myUnpaidOrder(customerNo, pageIndex)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.myUnpaidOrderFail(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.myUnpaidOrderSuccess(response);
                        }
                    }
                });
    }

    @Override
    public void afreshBuyTicket(String orderNo, int payAmount) {
        RetrofitManage.getInstance().getService("http://api.transit.example:19081/")
                .afreshBuyTicket(orderNo, payAmount)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.afreshBuyTicketFail(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.afreshBuyTicketSuccess(response);
                        }
                    }
                });
    }

    @Override
    public void cancelOrder(String orderNo) {
        RetrofitManage.getInstance().getService("http://api.transit.example:19081/")
                .cancelOrder(orderNo)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.cancelOrderFail(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.cancelOrderSuccess(response);
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }
}
