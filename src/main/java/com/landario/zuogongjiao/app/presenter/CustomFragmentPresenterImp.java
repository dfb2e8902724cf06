/*
 * Presenter for the custom bus home screen. It loads the user's most recent trip, the index list
 * for a city and a ticket price count for a target station. Each call goes through RetrofitManage
 * and Transformer.switchSchedulers() to the same base URL. Its CommonObserver passes the response
 * or error string to the attached view's matching method. Only latelyTrip reads the city code from
 * SPUtils, while customizeIndexList takes it from the caller, so the two may send different codes.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.contract.CustomFragmentContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class CustomFragmentPresenterImp implements CustomFragmentContract.CustomFragmentPresenter {
    /**
     * Set by attachView and cleared by detachView. Each callback checks it for null so responses
     * after detach are ignored.
     */
    private CustomFragmentContract.CustomFragmentView mView;


    /**
     * Assigns before setPresenter. A null view throws NullPointerException.
     */
    @Override
    public void attachView(CustomFragmentContract.CustomFragmentView view) {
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
     * Reads "CityCode" from SPUtils on each call and sends it after the user id.
     */
    @Override
    public void latelyTrip(String userId) {
        String cityCode = SPUtils.getString("CityCode", "");
        RetrofitManage.getInstance()
                .getService("http://api.transit.example:19081/")
                .latelyTrip(userId, cityCode)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        if (mView != null) {
                            mView.latelyTripFail(error);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.latelyTripSuccess(response);
                        }
                    }
                });
    }

    /**
     * The city code is a parameter here, placed ahead of the user id, unlike latelyTrip, which
     * reads it from storage.
     */
    @Override
    public void customizeIndexList(String cityCode, String userId) {
        RetrofitManage.getInstance()
                .getService("http://api.transit.example:19081/")
                .customizeIndexList(cityCode, userId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        if (mView != null) {
                            mView.customizeIndexListFail(error);

                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.customizeIndexListSuccess(response);


                        }
                    }
                });
    }

    /**
     * Only the user id and target station id are sent. No city code is added.
     */
    @Override
    public void customizeTicketPriceCount(String userId, String targetStationId) {
        RetrofitManage.getInstance()
                .getService("http://api.transit.example:19081/")
                .customizeTicketPriceCount(userId, targetStationId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        if (mView != null) {
                            mView.customizeTicketPriceCountFail(error);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.customizeTicketPriceCountSuccess(response);
                        }
                    }
                });
    }
}
