/*
 * Fetches a page of feedback entries for the message screen and returns the raw string body to the
 * view. userToken, theWayOfRiding, pageable and orderType go straight to the service. The view
 * must be attached first, since attachView both stores it and calls setPresenter on it. Results go
 * to getFeedBackListSuccess or getFeedBackListFail only while a view is held.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.MessageFeedbackFragmentContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class MessageFeedbackFragmentPresenterImp implements MessageFeedbackFragmentContract.MessageFeedbackFragmentPresenter {

    private MessageFeedbackFragmentContract.MessageFeedbackFragmentView mView;
    @Override
    public void getFeedBackList(String userToken, String theWayOfRiding, String pageable, String orderType) {
        RetrofitManage.getInstance().getService("http://transit-service.example:10038/")
                .getFeedBackList(userToken,theWayOfRiding,pageable, orderType)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView!=null)  mView.getFeedBackListFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (mView!=null) mView.getFeedBackListSuccess(data);
                    }
                });
    }

    @Override
    public void attachView(MessageFeedbackFragmentContract.MessageFeedbackFragmentView view) {
        mView= view;
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        // A response that arrives after this point finds mView null, and the observer's null
        // checks drop it.
        if(mView!=null){
            mView=null;
        }
    }
}
