/*
 * Declares an MVP pair with three presenter requests, each answered by a Success or Fail view
 * callback taking a String. customizeIndexList pairs the user id with a city code, and
 * customizeTicketPriceCount pairs it with a station id.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface CustomFragmentContract {

    interface CustomFragmentView extends BaseView<CustomFragmentPresenter> {

        void latelyTripSuccess(String data);
        void latelyTripFail(String error);
        void customizeIndexListSuccess(String data);
        void customizeIndexListFail(String error);
        void customizeTicketPriceCountSuccess(String data);
        void customizeTicketPriceCountFail(String error);

    }

    interface CustomFragmentPresenter extends BasePresenter<CustomFragmentView> {

        void latelyTrip(String userId);
        void customizeIndexList(String cityCode, String userId);
        void customizeTicketPriceCount(String userId, String targetStationId);

    }

}
