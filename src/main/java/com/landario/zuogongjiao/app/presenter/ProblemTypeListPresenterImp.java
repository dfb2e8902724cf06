/*
 * Loads the questions of one type for the problem type list screen and hands the raw string
 * response to the attached view through getQuestionsSuccess or getQuestionsFail.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.ProblemTypeListContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class ProblemTypeListPresenterImp implements ProblemTypeListContract.ProblemTypeListPresenter {

    private ProblemTypeListContract.ProblemTypeListView mView;

    @Override
    public void attachView(ProblemTypeListContract.ProblemTypeListView view) {
        mView = view;
        // setPresenter is called on the view directly, so the view must not be null.
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getQuestions(String type, String userToken, String theWayOfRiding) {
        // The service takes userToken, theWayOfRiding, then type, which differs from this method's
        // own parameter order. type+"" leaves a non-null type unchanged and turns null into the
        // text "null".
        RetrofitManage.getInstance().getService("http://transit-service.example:10038/")
                .getQuestions(userToken,theWayOfRiding,type+"")
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView!=null)  mView.getQuestionsFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (mView!=null) mView.getQuestionsSuccess(data);
                    }
                });
    }
}
