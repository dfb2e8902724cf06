/*
 * Declares an MVP pair whose presenter has one paged request for records in a time range, answered
 * by a Success or Fail view callback taking a String.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface CommonBusFragmentContract {

    interface CommonBusFragmentView extends BaseView<CommonBusFragmentPresenter> {

        void getQueryRecordsSuccess(String response);
        void getQueryRecordsFail(String response);

    }

    interface CommonBusFragmentPresenter extends BasePresenter<CommonBusFragmentView> {

        /**
         * Page index and page size travel as Strings, like the time bounds.
         */
        void getQueryRecords(String userId, String startTime, String endTime, String pageIndex, String pageSize);

    }

}
