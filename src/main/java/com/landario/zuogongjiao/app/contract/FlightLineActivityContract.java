/*
 * Declares the view and presenter for a flight line screen. customizeIndexTrips takes a time,
 * origin places and a trip status, all as Strings, and answers with a String through a Success or
 * Fail callback.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface FlightLineActivityContract {

    interface FlightLineView extends BaseView<FlightLinePresenter> {

        void customizeIndexTripsSuccess(String data);
        void customizeIndexTripsFail(String msg);

    }

    interface FlightLinePresenter extends BasePresenter<FlightLineView> {

        void customizeIndexTrips(String time, String fromPlaces, String tripStatus);

    }

}
