/*
 * Requests a page of evaluation data for the message screen and hands the raw string response to
 * the attached view. attachView stores the view and registers this presenter with it.
 * getEvaluateList then sends userToken, theWayOfRiding, pageable and tagId unchanged, and the
 * observer routes the result to getEvaluateListSuccess or getEvaluateListFail. If a response
 * arrives after detachView has cleared the view, the null checks drop it.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.MessageEvaluateFragmentContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class MessageEvaluateFragmentPresenterImp implements MessageEvaluateFragmentContract.MessageEvaluateFragmentPresenter {

    /**
     * Null until attachView runs and again after detachView; each callback checks it before use.
     */
    private MessageEvaluateFragmentContract.MessageEvaluateFragmentView mView;
    @Override
    public void getEvaluateList(String userToken, String theWayOfRiding, String pageable, String tagId) {
        RetrofitManage.getInstance().getService("http://transit-service.example:10002/")
                .getEvaluateList(userToken,theWayOfRiding,pageable, tagId)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView!=null)  mView.getEvaluateListFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (mView!=null) mView.getEvaluateListSuccess(data);
                    }
                });

    }

    @Override
    public void attachView(MessageEvaluateFragmentContract.MessageEvaluateFragmentView view) {
        mView= view;
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        if(mView!=null){
            mView=null;
        }
    }
}
