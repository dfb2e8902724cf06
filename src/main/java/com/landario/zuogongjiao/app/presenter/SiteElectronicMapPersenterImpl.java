/*
 * Presenter for the station map screen. It issues two independent queries on the same service
 * root: stations around a coordinate, and real-time routes for a route between a current and a
 * next station in one direction. Each forwards the raw reply string, or CommonObserver's failure
 * message, to its own pair of view methods. The view is linked in attachView and dropped in
 * detachView. Neither subscription is kept, so replies after detaching are ignored rather than
 * cancelled.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.SiteElectronicMapActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class SiteElectronicMapPersenterImpl implements SiteElectronicMapActivityContract.SiteElectronicMapPersenter {

    /**
     * Null while detached. Both query callbacks check it before touching the view.
     */
    private SiteElectronicMapActivityContract.SiteElectronicMapView mView;

    @Override
    public void attachView(SiteElectronicMapActivityContract.SiteElectronicMapView siteMapView) {
        mView=siteMapView;
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (mView!=null){
            mView=null;
        }
    }

    @Override
    public void findAllStationsByCoordinate(String gps_lat) {
        // Unlike the route queries in the other presenters, no CityCode preference is attached.
        // gps_lat is the only value sent.
        RetrofitManage.getInstance().getService("http://transit.example:10002/")
                .findAllStationsByCoordinate(gps_lat)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String message) {
                        if (null != mView) {
                            mView.findAllStationsByCoordinateFail(message);
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        if (null != mView) {
                            mView.findAllStationsByCoordinateSuccess(s);
                        }
                    }
                });

    }

    @Override
    public void findRoutesWithRealTime(String route_name, String current_station_id, String next_station_id, String direction) {
        // The presenter's method name differs from the service's queryRouteStation. route_name,
        // both station ids and direction are passed in the same order they arrive.
        RetrofitManage.getInstance().getService("http://transit.example:10002/")
                .queryRouteStation(route_name,current_station_id,next_station_id,direction)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String message) {
                        if (null != mView) {
                            mView.findRoutesWithRealTimeFail(message);
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        if (null != mView) {
                            mView.findRoutesWithRealTimeSuccess(s);
                        }
                    }
                });

    }
}
