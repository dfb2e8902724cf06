/*
 * Declares an MVP pair with two presenter requests, each answered by a Success or Fail view
 * callback taking a String. getDetailByExpenseHistoryId needs the line id and the start time
 * alongside the expense history id.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface CustomBusEvaluateActivityContract {

    interface CustomBusEvaluateView extends BaseView<CustomBusEvaluatePerstrent> {

        void getLineDetailsSuccess(String result);
        void getLineDetailsFail(String error);
        void getDetailByExpenseHistoryIdSuccess(String result);
        void getDetailByExpenseHistoryIdFail(String error);

    }

    interface CustomBusEvaluatePerstrent extends BasePresenter<CustomBusEvaluateView> {

        void getLineDetails(String lineId);
        void getDetailByExpenseHistoryId(String expenseHistoryId, String lineId, String startTime);

    }

}
