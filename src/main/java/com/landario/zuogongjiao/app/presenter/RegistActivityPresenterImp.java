/*
 * Presenter for the registration screen. regist sends the stored city code with phone, newPassword
 * and uuid, and reports the outcome through registSuccess or registFail. attachView links view and
 * presenter both ways; detachView drops the view so late replies are ignored.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.contract.RegistActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.RCommonObserver;

public class RegistActivityPresenterImp implements RegistActivityContract.RegistActivityPresenter {

    /**
     * Package-private, unlike the view fields of the other presenters, so classes in this package
     * can read or replace it.
     */
    RegistActivityContract.RegistActivityView mView;


    @Override
    public void regist(String phone, String verifyCode, String newPassword, String uuid) {
        // Uses the same service root as the advertisement and push report calls. The city code is
        // read from the CityCode preference at call time, with "" as the fallback.
        RetrofitManage.getInstance().getService("http://transit.example:10038/")
                .regist(SPUtils.getString("CityCode", ""), phone, newPassword, uuid)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new RCommonObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null != mView) {
                            // The raw Throwable goes to the view, which decides how to describe
                            // the failure.
                            mView.registFail(e);
                        }
                    }

                    @Override
                    protected void onSuccess(String result) {
                        if (mView != null) {
                            mView.registSuccess(result);
                        }
                    }
                });
    }

    @Override
    public void attachView(RegistActivityContract.RegistActivityView mView) {
        this.mView=mView;
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (mView!=null){
            mView=null;
        }
    }
}
