/*
 * Asks the advertisement service for an ad type, parses the JSON reply into an AdTypeBean with
 * Gson, and reports the outcome to the attached splash-screen view. attachView must run first,
 * because the request callbacks read mView only when the reply arrives, and once detachView clears
 * it they deliver nothing. The view and the presenter are linked both ways, since attachView also
 * hands this presenter back to the view.
 */
package com.landario.zuogongjiao.app.presenter;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.bean.AdTypeBean;
import com.landario.zuogongjiao.app.contract.SplashScreenActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

import io.reactivex.functions.Function;

public class SplashScreenActivityImp implements SplashScreenActivityContract.SplashScreenPresenter {

    /**
     * Set by attachView and cleared by detachView; each callback checks it for null before use, so
     * a reply that lands after detach is dropped.
     */
    private SplashScreenActivityContract.SplashScreenView mView;

    @Override
    public void attachView(SplashScreenActivityContract.SplashScreenView view) {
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
    public void getAdvertisementType(String index, final String cityCode, String adName) {
        RetrofitManage.getInstance().getService("http://api.transit.example:10038/").getAdvertisementType(index, cityCode, adName)
                .map(new Function<String, AdTypeBean>() {
                    @Override
                    public AdTypeBean apply(String s) {
                        // Any parse exception is swallowed here, and the method falls through to
                        // return null instead of throwing.
                        try {
                            return new Gson().fromJson(s, AdTypeBean.class);
                        } catch (Exception e) {
                        }
                        return null;
                    }
                })
                .compose(Transformer.<AdTypeBean>switchSchedulers())
                .subscribe(new CommonObserver<AdTypeBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.getAdvertisementTypeFail(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(AdTypeBean adTypeBean) {
                        // A reply that parsed but carries no model is reported as a failure with
                        // the fixed message "no data", not passed on as a success.
                        if (adTypeBean != null && adTypeBean.model != null) {
                            if (mView != null) {
                                mView.getAdvertisementTypeSuccess(adTypeBean);
                            }
                        } else {
                            if (mView != null) {
                                mView.getAdvertisementTypeFail("no data");
                            }
                        }
                    }
                });
    }
}
