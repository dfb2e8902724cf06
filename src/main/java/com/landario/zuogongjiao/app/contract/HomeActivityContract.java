package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface HomeActivityContract {

    interface HomeActivityView extends BaseView<HomeActivityPresenter> {

        void getHomeAvdDataFail(String arg0);
        void getHomeAvdDataSuccess(String arg0);
        void pushReportFail(String arg0);
        void pushReportSuccess(String arg0);
        void getHomeNoticeDataFail(String arg0);
        void getHomeNoticeDataSuccess(String arg0);
        void getHomeMenuDataFail(String arg0);
        void getHomeMenuDataSuccess(String arg0);
        void getBusStatusFail(String arg0);
        void getBusStatusSuccess(String arg0);
        void getSelectListFail(String arg0);
        void getSelectListSuccess(String arg0);
        void getAdListByAdPositionFail(String arg0);
        void getAdListByAdPositionSuccess2(String arg0);
        void getAdListByAdPositionSuccess(String arg0);

    }

    interface HomeActivityPresenter extends BasePresenter<HomeActivityView> {

        void getHomeAvdData(String cityCode, String time);
        void pushReport(String userId, String jsonString);
        void getHomeNoticeData(String cityCode);
        void getHomeMenuData(String cityCode);
        void getBusStatus(String lineId);
        void getSelectList(String cityCode);
        void getAdListByAdPosition(String cityCode, String index);

    }

}
