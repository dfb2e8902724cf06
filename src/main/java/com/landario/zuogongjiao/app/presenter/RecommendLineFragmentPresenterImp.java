/*
 * Presenter for the recommended-lines fragment. getRecommendLine asks the service for all routes
 * around a coordinate in the stored city, then forwards the raw string or the Throwable to the
 * view. attachView links view and presenter both ways. detachView only drops the view reference,
 * so a late reply is ignored rather than cancelled.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.contract.RecommendLineFragmentContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.RCommonObserver;

public class RecommendLineFragmentPresenterImp implements RecommendLineFragmentContract.RecommendLineFragmentPresenter {

    private RecommendLineFragmentContract.RecommendLineFragmentView mView;

    @Override
    public void attachView(RecommendLineFragmentContract.RecommendLineFragmentView mView) {
        this.mView=mView;
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (mView!=null){
            mView=null;
        }
    }

    @Override
    public void getRecommendLine(String line_tag, String gps_lon, String gps_lat) {
        // The city comes from the CityCode preference, with "" as the fallback, and gps_lon is
        // sent before gps_lat.
        RetrofitManage.getInstance().getService("http://transit.example:10002/")
                .findAllRoutesByCoordinate(SPUtils.getString("CityCode",""), gps_lon, gps_lat)
                .compose(Transformer.<String>switchSchedulers()).subscribe(new RCommonObserver<String>() {
            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    // RCommonObserver's Throwable is passed through whole, so the view can inspect
                    // the cause itself.
                    mView.getRecommendLineFail(e);
                }
            }

            @Override
            protected void onSuccess(String result) {
                if (mView != null) {
                    mView.getRecommendLineSuccess(result);
                }
            }


        });
    }
}
