/*
 * Backs the customer service screen with three independent requests to the same service:
 * getServiceId, getTop5Questions and getQuestionType. Each builds its call through RetrofitManage,
 * passes it through Transformer.switchSchedulers and reports the raw string body to a matching
 * pair of view callbacks. The calls share only the mView field, so they can run in any order or at
 * once. Any of them that finishes after detachView is ignored.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.MyServiceActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class MyServicePresenterImp implements MyServiceActivityContract.MyServicePresenter {


    /**
     * Shared by all three requests; null before attachView and after detachView.
     */
    private MyServiceActivityContract.MyServiceView mView;
    @Override
    public void attachView(MyServiceActivityContract.MyServiceView view) {
        mView= view;
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        if(mView!=null){
            mView=null;
        }
    }

    @Override
    public void getServiceId(String userToken) {
        // The id comes from the service's getChartCustomer call with the user token. Success goes
        // to getServiceIdSuccess and failure to getServiceIdFaii.
        RetrofitManage.getInstance().getService("http://transit-service.example:10038/")
                .getChartCustomer(userToken)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView!=null)  mView.getServiceIdFaii(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (mView!=null) mView.getServiceIdSuccess(data);
                    }
                });

    }

    @Override
    public void getTop5Questions() {
        // Takes no arguments, so no user token is sent with this request.
        RetrofitManage.getInstance().getService("http://transit-service.example:10038/")
                .getTop5Questions()
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView!=null)  mView.getTop5QuestionsFaii(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (mView!=null) mView.getTop5QuestionsSuccess(data);
                    }
                });
    }

    @Override
    public void getQuestionType(String theWayOfRiding) {
        RetrofitManage.getInstance().getService("http://transit-service.example:10038/")
                .getQuestionType(theWayOfRiding)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Failures are reported through getQuestionTypeSuccessFaii, the failure
                        // callback of this pair.
                        if (mView!=null)  mView.getQuestionTypeSuccessFaii(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (mView!=null) mView.getQuestionTypeSuccess(data);
                    }
                });
    }
}
