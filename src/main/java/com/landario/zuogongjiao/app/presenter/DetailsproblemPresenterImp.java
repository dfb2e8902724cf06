/*
 * Asks the server for one question's detail by docId and hands either the result string or an
 * error message to the attached view.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.DetailsproblemActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class DetailsproblemPresenterImp implements DetailsproblemActivityContract.DetailsproblemPresenter {

    private DetailsproblemActivityContract.DetailsproblemView mView;

    @Override
    public void attachView(DetailsproblemActivityContract.DetailsproblemView view) {
        // Stores the view and registers this presenter with it. view must not be null, or
        // setPresenter throws NullPointerException.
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
    public void getQuestionDetail(String docId) {
        // A service is obtained for a fixed base URL on every call. The result passes through the
        // shared Transformer, and then CommonObserver splits it into onError with a message or
        // onSuccess with the body.
        RetrofitManage.getInstance().getService("http://api.example:10038/")
                .getQuestionDetail(docId)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A result that arrives after detachView is dropped.
                        if (mView != null) {
                            mView.getQuestionDetailFail(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.getQuestionDetailSuccess(response);
                        }
                    }
                });
    }
}
