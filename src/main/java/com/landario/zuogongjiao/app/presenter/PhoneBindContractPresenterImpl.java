/*
 * Handles phone binding with two independent requests, checkNumber and bindPhone, each sending the
 * phone number as its only argument. Each request reports back to the attached view through its
 * own success and failure callbacks. The view is the only state the two share, and a result that
 * lands after detachView is dropped.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.PhoneBindContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class PhoneBindContractPresenterImpl implements PhoneBindContract.PhoneBindContractPresenter {

    private PhoneBindContract.PhoneBindContractView mView;

    @Override
    public void attachView(PhoneBindContract.PhoneBindContractView view) {
        // view must be non-null, because setPresenter is called on it at once to hand it this
        // presenter.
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
    public void checkNumber(String phonenumber) {
        // Each call builds its service from RetrofitManage for the same fixed base URL, then
        // composes the shared Transformer before subscribing.
        RetrofitManage.getInstance().getService("http://api.example:10038/")
                .checkNumber(phonenumber)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.checkNumberFail(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.checkNumberSuccess(response);
                        }
                    }
                });
    }

    @Override
    public void bindPhone(String phonenumber) {
        // Nothing here requires checkNumber to succeed first; the two requests run on their own
        // and report to separate callbacks.
        RetrofitManage.getInstance().getService("http://api.example:10038/")
                .bindPhone(phonenumber)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.bindPhoneFail(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.bindPhoneSuccess(response);
                        }
                    }
                });
    }
}
