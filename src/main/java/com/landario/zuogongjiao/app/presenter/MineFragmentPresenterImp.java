/*
 * Fetches card and user details for the profile screen and passes the raw string result to the
 * attached view. attachView registers this presenter with that view.
 */
package com.landario.zuogongjiao.app.presenter;

import android.text.TextUtils;

import com.landario.zuogongjiao.app.contract.MineFragmentContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class MineFragmentPresenterImp implements MineFragmentContract.MineFragmentPresenter {
    /**
     * Set by attachView and cleared by detachView; the callbacks skip the view when it is null.
     */
    private MineFragmentContract.MineFragmentView mView;
    @Override
    public void attachView(MineFragmentContract.MineFragmentView view) {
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
    public void getcardAndUserInfo(String UserToken,String token) {
        // TextUtils.isEmpty is true for null or zero length, so with no user token no request is
        // sent and the view gets neither callback. The second token is not checked and may be
        // empty.
        if(TextUtils.isEmpty(UserToken)){
            return;
        }
        RetrofitManage.getInstance().getService("http://transit-service.example:10001/")
                .getcardAndUserInfo(UserToken,token)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView!=null)  mView.getcardAndUserInfoFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (mView!=null) mView.getcardAndUserInfoSuccess(data);
                    }
                });
    }
}
