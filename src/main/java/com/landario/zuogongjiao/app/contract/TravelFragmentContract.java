/*
 * Declares the view and presenter for the travel screen, which loads two ad lists, sends reports,
 * reads bus status, finds nearby stations and loads the advertisement type. The requests return
 * void, so results come back through the view callbacks.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.bean.AdTypeBean;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface TravelFragmentContract {

    interface TravelFragmentView extends BaseView<TravelFragmentPresenter>{

        void getAdListByAdPositionSuccess(String result);
        void getAdListByAdPositionFail(String msg);

        /**
         * A second success and fail pair for ad lists. The presenter has only one
         * `getAdListByAdPosition`, so this contract alone doesn't fix which pair a given call
         * answers with.
         */
        void getAdListByAdPositionSuccess2(String result2);
        void getAdListByAdPositionFail2(String msg2);

        void pushReportSuccess(String msg);
        void  pushReportFail(String failMsg);

        void getBusStatusSuccess(String msg);
        void  getBusStatusFail(String failMsg);

        void  findAllStationsByCoordinateSuccess(String msg);
        void  findAllStationsByCoordinateFail(String failMsg);

        /**
         * Receives a parsed `AdTypeBean`. The other success callbacks here receive strings.
         */
        void getAdvertisementTypeSuccess(AdTypeBean msg);
        void getAdvertisementTypeFail(String failMsg);

    }

    interface TravelFragmentPresenter extends BasePresenter<TravelFragmentView>{

        /**
         * Takes the position number and the type as two strings.
         */
        void  getAdListByAdPosition(String number,String typ);

        void pushReport(String uid,String type);

        void  getBusStatus(String ID);

        /**
         * Takes the coordinate as one string, as in the site map contract.
         */
        void  findAllStationsByCoordinate(String zuobiao);

        void getAdvertisementType(String adPosition, String pageNum, String pageSize);

    }

}
