/*
 * Drives the phone change screen in two steps that the view calls separately: sendSMS posts a
 * prepared request body, and changePhone sends the user string. Each reports the raw string
 * response to its own pair of callbacks on the attached view. The presenter neither chains the two
 * calls nor keeps state between them, so any order between them is up to the view.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.PhoneChangeActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

import okhttp3.RequestBody;

public class PhoneChangeActivityPresenterImp implements PhoneChangeActivityContract.PhoneChangePresenter {
    private PhoneChangeActivityContract.PhoneChangeView mView;

    @Override
    public void sendSMS(RequestBody phone) {
        // The caller builds the RequestBody, so its content type and fields are set there, not
        // here.
        RetrofitManage.getInstance().getService("http://transit-service.example:10038/")
                .sendSMS(phone)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView!=null)  mView.sendSMSFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (mView!=null) mView.sendSMSSuccess(data);
                    }
                });
    }

    @Override
    public void changePhone(String user) {
        // The user value is forwarded as a single string with no check for null or empty values.
        RetrofitManage.getInstance().getService("http://transit-service.example:10038/")
                .changePhone(user)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView!=null)  mView.changePhoneFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (mView!=null) mView.changePhoneSuccess(data);
                    }
                });
    }

    @Override
    public void attachView(PhoneChangeActivityContract.PhoneChangeView view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }
}
