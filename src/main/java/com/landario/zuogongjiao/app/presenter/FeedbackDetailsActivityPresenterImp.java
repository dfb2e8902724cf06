/*
 * Presenter for a feedback thread. One request loads the details of a feedback entry by its id,
 * and another posts a new message with user id, content, account, image and the id of the feedback
 * it belongs to. Both go through the same service base URL and report back to the attached view as
 * raw Strings, through separate Success and Fail methods. The view reference is the only state:
 * attachView sets it, detachView clears it, and replies that arrive after detaching are ignored.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.FeedbackDetailsActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class FeedbackDetailsActivityPresenterImp implements FeedbackDetailsActivityContract.FeedbackDetailsActivityPresenter{

    private FeedbackDetailsActivityContract.FeedbackDetailsActivityView mView;

    @Override
    public void attachView(FeedbackDetailsActivityContract.FeedbackDetailsActivityView view) {
        // Must happen before either request, otherwise the reply finds no view and is discarded.
        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getFeedBackDetails(String feedbackId) {
        RetrofitManage.getInstance().getService("http://api.transit.example:10038/").getFeedBackDetails(feedbackId)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.getFeedBackDetailsFail(errorMsg);
                        }

                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.getFeedBackDetailsSuccess(response);
                        }

                    }
                });
    }

    /**
     * The five arguments are passed to sendFeedBack in the same order. The image value is sent as
     * the string given, with no encoding or upload done here.
     */
    @Override
    public void sendFeedBack(String userid, String content, String account,String feedbackid,String image) {
        RetrofitManage.getInstance().getService("http://api.transit.example:10038/").sendFeedBack(userid,content,account,feedbackid,image)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.sendFeedBackFail(errorMsg);
                        }



                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.sendFeedBackSuccess(response);
                        }
                    }
                });
    }
}
