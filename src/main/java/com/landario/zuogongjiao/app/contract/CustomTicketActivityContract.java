/*
 * Declares the view and presenter for a custom ticket screen. Each of the four presenter requests
 * has a matching Success and Fail callback on the view, and every result or error reaches the view
 * as a single String.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface CustomTicketActivityContract {

    interface CustomTicketView extends BaseView<CustomTicketPresenter> {

        void ticketiInfoSearchSuccess(String result);
        void ticketiInfoSearchFail(String message);
        void myUnpaidOrderSuccess(String result);
        void myUnpaidOrderFail(String error);
        void cancelOrderSuccess(String result);
        void cancelOrderFail(String error);
        void getClassificationSuccess(String result);
        void getClassificationFail(String error);

    }

    interface CustomTicketPresenter extends BasePresenter<CustomTicketView> {

        /**
         * tripStatus is a boxed Integer, so a caller can pass null; how null is handled is left to
         * the implementing presenter.
         */
        void ticketiInfoSearch(String date,Integer tripStatus,String lineId);
        void myUnpaidOrder(String userId, String lineId);
        void cancelOrder(String lineIds);
        void getClassification();

    }

}
