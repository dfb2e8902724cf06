/*
 * Declares an MVP pair whose two interfaces are typed on each other through BaseView and
 * BasePresenter. The presenter has four request methods, and the view has a Success and a Fail
 * callback for each request, all of them taking a String.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;
import okhttp3.RequestBody;

public interface BuyTicketActivityContract {

    interface BuyTicketView extends BaseView<BuyTicketPresenter> {

        void busscheduleinfoVerificationSuccess(String result);
        void busscheduleinfoVerificationFail(String message);
        void queryBusScheduleSuccess(String result);
        void queryBusScheduleFail(String message);
        void queryRouteStationSuccess(String result);
        void queryRouteStationFail(String message);
        void queryRoutePriceSuccess(String result);
        void queryRoutePriceFail(String message);

    }

    interface BuyTicketPresenter extends BasePresenter<BuyTicketView> {

        /**
         * Unlike the other requests, this one takes a ready-built okhttp3 RequestBody, so the
         * caller assembles the payload.
         */
        void busscheduleinfoVerification(RequestBody body);
        void queryBusSchedule(String staryCityCode, String lineId);
        void queryRouteStation(String lineCode, String upAndDown);
        void queryRoutePrice(String lineCode, String onStationId, String offStationId);

    }

}
