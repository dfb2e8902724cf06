/*
 * Loads the app notice list for the message screen from a caller-built map of query values and
 * delivers the raw string response to the view. The map is passed through as is, so the caller
 * decides which keys are sent. The stored view gets getAppNoticeListSuccess or
 * getAppNoticeListFail, and gets nothing after detachView.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.MessageInfromFragmentContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

import java.util.Map;

public class MessageInfromFragmentPresenterImp implements MessageInfromFragmentContract.MessageInfromFragmentPresenter {

    private MessageInfromFragmentContract.MessageInfromFragmentView mView;
    @Override
    public void getAppNoticeList(Map<String, String> params) {
        RetrofitManage.getInstance().getService("http://transit-service.example:10038/")
                .getAppNoticeList(params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView!=null)  mView.getAppNoticeListFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (mView!=null) mView.getAppNoticeListSuccess(data);
                    }
                });
    }

    @Override
    public void attachView(MessageInfromFragmentContract.MessageInfromFragmentView view) {
        // A null view would throw at setPresenter, so callers must pass a real view.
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
