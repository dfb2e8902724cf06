/*
 * Presenter for a completed ticket's detail screen. queryTicketInfo fetches one ticket by id and
 * hands the raw response string to queryTicketInfoSuccess, or the error text to
 * queryTicketInfoFail. The view field links the async callback to the screen, and detachView nulls
 * it so a response after the screen goes away is dropped.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.CompleteTicketDetailsActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class CompleteTicketDetailsActivityPresenterImp implements CompleteTicketDetailsActivityContract.CompleteTicketDetailsPresenter {
    private CompleteTicketDetailsActivityContract.CompleteTicketDetailsView mView;

    /**
     * Only the ticket id is sent. Unlike the route queries, no stored city code is added.
     */
    @Override
    public void queryTicketInfo(String ticketId) {
        RetrofitManage.getInstance()
                .getService("http://api.transit.example:19081/")
                .queryTicketInfo(ticketId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        if (mView != null) {
                            mView.queryTicketInfoFail(error);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.queryTicketInfoSuccess(response);
                        }

                    }
                });

    }

    /**
     * Must be called with a non-null view before queryTicketInfo for its result to be shown.
     */
    @Override
    public void attachView(CompleteTicketDetailsActivityContract.CompleteTicketDetailsView view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (null != mView) {
            mView = null;
        }
    }
}
