/*
 * Declares the home screen's view and presenter. The presenter starts seven requests, most of them
 * keyed by city code, and the view has one Fail callback and at least one Success callback for
 * each, all carrying a String. getAdListByAdPosition alone has two success callbacks,
 * getAdListByAdPositionSuccess and getAdListByAdPositionSuccess2; which one a given call reaches
 * is decided by the implementing presenter, not here.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface HomeActivityContract {

    interface HomeActivityView extends BaseView<HomeActivityPresenter> {

        void getHomeAvdDataFail(String errorMsg);
        void getHomeAvdDataSuccess(String response);
        void pushReportFail(String errorMsg);
        void pushReportSuccess(String response);
        void getHomeNoticeDataFail(String errorMsg);
        void getHomeNoticeDataSuccess(String response);
        void getHomeMenuDataFail(String errorMsg);
        void getHomeMenuDataSuccess(String response);
        void getBusStatusFail(String errorMsg);
        void getBusStatusSuccess(String response);
        void getSelectListFail(String errorMsg);
        void getSelectListSuccess(String response);
        void getAdListByAdPositionFail(String errorMsg);
        void getAdListByAdPositionSuccess2(String response);
        void getAdListByAdPositionSuccess(String response);

    }

    interface HomeActivityPresenter extends BasePresenter<HomeActivityView> {

        void getHomeAvdData(String cityCode, String time);
        void pushReport(String userId, String jsonString);
        void getHomeNoticeData(String cityCode);
        void getHomeMenuData(String cityCode);
        void getBusStatus(String lineId);
        void getSelectList(String cityCode);
        /**
         * index is a String, not an int, so callers pass the ad position as text.
         */
        void getAdListByAdPosition(String cityCode, String index);

    }

}
