/*
 * Declares the paired view and presenter for loading a user's route-trip details by record id.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface RouteTripsDetailsActivityContract {

    interface RouteTripsDetailsView extends BaseView<RouteTripsDetailsPersenter> {

        void getRouteTripsDetailsSuccse(String msg);
        void getRouteTripsDetailsFaild(String failMsg);

    }

    interface RouteTripsDetailsPersenter extends BasePresenter<RouteTripsDetailsView>{

        /**
         * Needs both the user id and the record id.
         */
        void getRouteTripsDetails(String userId,String recordId);

    }

}
