/*
 * Presenter for the bus program recommendation screen. findBusPrograms sends the stored city code,
 * the start, end and along station ids, and intervals. It passes the raw reply, or
 * CommonObserver's error message, to the view. The subscription is not kept, so detachView cannot
 * cancel it; clearing mView turns a late reply into a no-op.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.contract.RecommendationSchemeActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class RecommendationSchemeActivityImp implements RecommendationSchemeActivityContract.RecommendationSchemePresenter {

    private RecommendationSchemeActivityContract.RecommendationSchemeView mView;


    @Override
    public void attachView(RecommendationSchemeActivityContract.RecommendationSchemeView mView) {
        this.mView = mView;
        // Gives the view its handle on this presenter, so the view passed in must not be null.
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (mView!=null){
            mView=null;
        }
    }

    @Override
    public void findBusPrograms(String line_tag, String start_station_id, String end_station_id, String along_station_id, String intervals) {
        // CityCode is read at call time, so a city stored just before the call is used by this
        // request. The station ids and intervals are forwarded unchanged in the order given.
        RetrofitManage.getInstance().getService("http://transit.example:10002/")
                .findBusPrograms(SPUtils.getString("CityCode", ""), start_station_id, end_station_id, along_station_id, intervals)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String message) {
                        if (null != mView) {
                            mView.findBusProgramsFail(message);
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        if (mView != null) {
                            mView.findBusProgramsSuccess(s);
                        }
                    }
                });
    }
}
