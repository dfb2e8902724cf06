/*
 * Presenter for the custom route trips screen. getRouteTripsDetails reads the stored city code,
 * requests the trips of one route for a user, and passes the raw reply or CommonObserver's failure
 * message to the view. attachView links view and presenter both ways. detachView drops the view so
 * a late reply is ignored, because the request is not cancelled.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.contract.RouteTripsDetailsActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class RouteTripsDetailsPersenterImpl implements RouteTripsDetailsActivityContract.RouteTripsDetailsPersenter {

    private RouteTripsDetailsActivityContract.RouteTripsDetailsView mView;

    @Override
    public void attachView(RouteTripsDetailsActivityContract.RouteTripsDetailsView routeTripsDetailsView) {
        mView=routeTripsDetailsView;
        // Calls back into the view right away, so routeTripsDetailsView must not be null.
        mView.setPresenter(this);
    }

    @Override
    public void getRouteTripsDetails(String route_no, String user_id) {
        // Read once per call from the CityCode preference, with "" as the fallback, and sent ahead
        // of route_no and user_id.
        String city_code = SPUtils.getString("CityCode", "");
        RetrofitManage.getInstance().getService("http://transit.example:19081/")
                .getCustomizeIndexTrip(city_code,route_no,user_id)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String message) {
                        if (null != mView) {
                            mView.getRouteTripsDetailsFaild(message);
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        if (null != mView) {
                            mView.getRouteTripsDetailsSuccse(s);
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        // Clearing the reference is the only cleanup; the request started by getRouteTripsDetails
        // is left to finish.
        if (mView!=null){
            mView=null;
        }
    }
}
