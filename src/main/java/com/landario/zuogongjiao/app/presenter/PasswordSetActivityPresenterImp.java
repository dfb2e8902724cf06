/*
 * Sends password requests for the password screen through findBackPwd and setPwd, each taking a
 * caller-built parameter map that is sent unchanged. Both calls go to the same base address. Both
 * report the raw string body through the same pair of view callbacks, modifyPwdSuccess and
 * modifyPwdFail. Because the callbacks are shared, a view that starts both requests cannot tell
 * from the callback which one finished.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.PasswordSetActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

import java.util.Map;

public class PasswordSetActivityPresenterImp implements PasswordSetActivityContract.PasswordSetPresenter {

    private PasswordSetActivityContract.PasswordSetView mView;

    @Override
    public void findBackPwd(Map<String, String> params) {
        RetrofitManage.getInstance().getService("https://transit-service.example:10038/")
                .findBackPwd(params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Same failure callback as setPwd, so the view does not learn which
                        // request failed.
                        if (mView!=null)  mView.modifyPwdFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (mView!=null) mView.modifyPwdSuccess(data);
                    }
                });
    }

    @Override
    public void setPwd(Map<String, String> params) {
        RetrofitManage.getInstance().getService("https://transit-service.example:10038/")
                .setPwd(params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView!=null)  mView.modifyPwdFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (mView!=null) mView.modifyPwdSuccess(data);
                    }
                });
    }

    @Override
    public void attachView(PasswordSetActivityContract.PasswordSetView view) {
        // The view must be non-null, since setPresenter is called on it at once.
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        // Any request still in flight then finds mView null, and its result is discarded.
        if (mView != null) {
            mView = null;
        }
    }
}
