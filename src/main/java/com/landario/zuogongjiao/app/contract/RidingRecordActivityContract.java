/*
 * Declares the view and presenter for the riding-record screen. It has two requests, a paged list
 * filtered by date range and a single record's detail, each with its own callback pair.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface RidingRecordActivityContract {

    interface RidingRecordView extends BaseView<RidingRecordPresenter>{

        void  getQueryConsumerRecordsSuccess(String msg);
        void getQueryConsumerRecordsFail(String failMsg);

        void  getConsumerRecordDetailSuccess(String msg);
        void getConsumerRecordDetailFail(String failMsg);
    }

    interface RidingRecordPresenter extends BasePresenter<RidingRecordView>{

        /**
         * The date range is given by `startDate` and `endDate` strings, followed by the page
         * number and page size.
         */
        void getQueryConsumerRecords(String userId,String startDate,String endDate,String pageNum,String pageSize);

        /**
         * Has the same signature as the request in the riding-record details contract.
         */
        void getConsumerRecordDetail(String id);

    }

}
