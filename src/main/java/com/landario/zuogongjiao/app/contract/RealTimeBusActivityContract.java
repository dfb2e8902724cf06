/*
 * Declares the view and presenter for the real-time bus screen. It covers favouriting a line,
 * polling bus positions, planning routes, sending reports and loading adverts. Every presenter
 * request returns void, and each has a matching success and fail callback on the view, so results
 * come back one callback per request. Most callbacks carry a plain string, but the advert callback
 * carries a parsed bean.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.bean.AdTypeBean;
import com.landario.zuogongjiao.app.bean.QueryBusParam;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

import java.util.List;

public interface RealTimeBusActivityContract {

    interface RealTimeBusView extends BaseView<RealTimeBusPresenter>{

        void getCollectionStatueSuccess(String msg);
        void getCollectionStatueFail(String failMsg);

        void addCollectionStatueSuccess(String msg);
        void addCollectionStatueFail(String failMsg);

        void cancelCollectionStatueSuccess(String msg);
        void cancelCollectionStatueFail(String failMsg);

        void getBusListSuccess(String msg);
        void getBusListFail(String failMsg);

        void getRequestRoutesSuccess(String msg);
        void getRequestRoutesFail(String failMsg);

        void getRequestRouteDetailSuccess(String msg);
        void getRequestRouteDetailFail(String failMsg);

        void pushReportSuccess(String msg);
        void pushReportFail(String failMsg);

        /**
         * This is the only success callback here that receives a typed `AdTypeBean` rather than a
         * raw string.
         */
        void getAdvertisementTypeSuccess(AdTypeBean msg);
        void getAdvertisementTypeFail(String failMsg);

    }

    interface RealTimeBusPresenter extends BasePresenter<RealTimeBusView>{

        void getCollectionStatue(String userId,String lineId,String token);

        /**
         * Ten string arguments passed by position. The station names, coordinates and times must
         * keep this order, because nothing in the types catches a swap.
         */
        void addCollectionStatue(String userId,String lineId,String lineName,
                                 String startStation,String endStation,String token,
                                 String startCoordinate,String endCoordinate,String startTime,String endTime);

        /**
         * Identifies the favourite by `itemId` rather than `lineId`, and takes an int `type`
         * alongside the start station.
         */
        void cancelCollectionStatue(String userId,String itemId,int type,String startStation,String token);

        /**
         * Takes a list of query parameters, so the positions of several buses can be requested in
         * one call.
         */
        void getBusList(List<QueryBusParam> listParm);

        void requestRoutes(String startStation,String endStation,String timeStamp,String token);

        /**
         * Thirteen positional strings. The route, path and step indexes are strings rather than
         * ints, so callers must format them before calling.
         */
        void getRequestRouteDetail(String riderModes,String startStationId,String endStationId,
                                   String startTime,String uid,String token,String currentPosition
        ,String routeIndex,String orientation,String pathIndex,String stepIndex,String resultType,String extraParam);

        /**
         * Has the same signature as `pushReport` in the travel contract.
         */
        void pushReport(String userId,String type);

        void getAdvertisementType(String adPosition,String pageNum,String pageSize);

    }

}
