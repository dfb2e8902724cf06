/*
 * Declares the view and presenter for the site map screen. It has two requests, routes with
 * real-time data between two points and all stations around a coordinate, each with its own result
 * pair.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface SiteElectronicMapActivityContract {

    interface SiteElectronicMapView extends BaseView<SiteElectronicMapPersenter> {

        void findRoutesWithRealTimeSuccess(String msg);
        void  findRoutesWithRealTimeFail(String failMsg);

        void findAllStationsByCoordinateSuccess(String msg);
        void findAllStationsByCoordinateFail(String failMsg);

    }

    interface SiteElectronicMapPersenter extends BasePresenter<SiteElectronicMapView>{

        /**
         * Four coordinate strings, with longitude before latitude for each point and the start
         * point before the end point.
         */
        void findRoutesWithRealTime(String startPointLongitude,String startPointLatitude,
                                     String endPointLongitude,String endPointLatitude);

        /**
         * Takes the whole coordinate as one string, so the caller decides its format.
         */
        void findAllStationsByCoordinate(String coordinate);

    }

}
