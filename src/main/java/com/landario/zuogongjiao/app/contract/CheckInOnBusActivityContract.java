/*
 * Declares an MVP pair: the presenter's getQRCode takes a ticket number, and the view has a
 * Success callback taking String data and a Fail callback taking a String error.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface CheckInOnBusActivityContract {

    interface CheckInOnBusActivityView extends BaseView<CheckInOnBusActivityPresenter> {

        void getQRcodeSuccess(String data);
        void getQRcodeFail(String e);

    }

    interface CheckInOnBusActivityPresenter extends BasePresenter<CheckInOnBusActivityView> {

        void getQRCode(String ticketNo);

    }

}
