/*
 * Presenter for rating a custom bus trip. It loads line details and the trip detail for an expense
 * record, each through RetrofitManage with Transformer.switchSchedulers(), and forwards the
 * response or error string to the attached view's matching method. The two requests use different
 * base URLs. Results are delivered only while a view is attached: detachView nulls the field, and
 * the callbacks check for that.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.contract.CustomBusEvaluateActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class CustomBusEvaluatePerstrentImpl implements CustomBusEvaluateActivityContract.CustomBusEvaluatePerstrent {
    private CustomBusEvaluateActivityContract.CustomBusEvaluateView mView;


    /**
     * A null view throws here, since setPresenter is called on it right after assignment.
     */
    @Override
    public void attachView(CustomBusEvaluateActivityContract.CustomBusEvaluateView view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (null != mView) {
            mView = null;
        }

    }

    /**
     * Sends the city code read from SPUtils under "CityCode" ahead of the line id. The caller
     * supplies only the line id.
     */
    @Override
    public void getLineDetails(String lineId) {
        String cityCode = SPUtils.getString("CityCode", "");

        RetrofitManage.getInstance()
                .getService("http://api.transit.example:19081/")
                .getLineDetails(cityCode, lineId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        if (mView != null) {
                            mView.getLineDetailsFail(error);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.getLineDetailsSuccess(response);

                        }
                    }
                });
    }

    /**
     * All three identifiers come from the caller and go to the second base URL. No city code is
     * added.
     */
    @Override
    public void getDetailByExpenseHistoryId(String expenseHistoryId, String lineId, String startTime) {
        RetrofitManage.getInstance()
                .getService("http://api.transit.example:10002/")
                .getDetailByExpenseHistoryId(expenseHistoryId, lineId, startTime)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        if (mView != null) {
                            mView.getDetailByExpenseHistoryIdFail(error);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.getDetailByExpenseHistoryIdSuccess(response);
                        }
                    }
                });
    }
}
