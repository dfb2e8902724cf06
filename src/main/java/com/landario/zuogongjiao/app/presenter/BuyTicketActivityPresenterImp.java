/*
 * Presenter for ticket buying. Each public call sends one request through the shared
 * RetrofitManage service and composes it with Transformer.switchSchedulers(). Its CommonObserver
 * then routes the result to the matching Success or Fail method of the attached view. Three of the
 * four queries add the city code read from SPUtils under "CityCode", while the verification call
 * sends a caller-built request body instead. attachView must run before results can reach a view,
 * and detachView clears the reference so later responses are dropped.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.contract.BuyTicketActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

import okhttp3.RequestBody;

public class BuyTicketActivityPresenterImp implements BuyTicketActivityContract.BuyTicketPresenter {
    /**
     * The only state. It is set by attachView, cleared by detachView and read by every callback.
     * Each callback checks it for null because a response can arrive after the view has detached.
     */
    private BuyTicketActivityContract.BuyTicketView mView;


    /**
     * Posts the caller-built body as is. The response string goes to
     * busscheduleinfoVerificationSuccess and an error message to busscheduleinfoVerificationFail.
     */
    @Override
    public void busscheduleinfoVerification(RequestBody body) {
        RetrofitManage.getInstance()
                .getService("http://api.transit.example:19081/")
                .busscheduleinfoVerification(body)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        if (mView != null) {
                            mView.busscheduleinfoVerificationFail(error);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.busscheduleinfoVerificationSuccess(response);

                        }
                    }
                });
    }

    @Override
    public void queryBusSchedule(String staryCityCode, String lineId) {
        // The city code is read from SPUtils on every call rather than taken from the caller, so a
        // change to the stored value applies to the next query. The caller's start city code is
        // sent alongside it.
        String cityCode = SPUtils.getString("CityCode", "");
        RetrofitManage.getInstance()
                .getService("http://api.transit.example:19081/")
                .queryBusSchedule(cityCode, staryCityCode, lineId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        if (mView != null) {
                            mView.queryBusScheduleFail(error);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.queryBusScheduleSuccess(response);
                        }
                    }
                });
    }

    /**
     * Line code and direction flag are passed through unchanged, together with the stored city
     * code.
     */
    @Override
    public void queryRouteStation(String lineCode, String upAndDown) {
        String cityCode = SPUtils.getString("CityCode", "");
        RetrofitManage.getInstance()
                .getService("http://api.transit.example:19081/")
                .queryRouteStation(cityCode, lineCode, upAndDown)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        if (mView != null) {
                            mView.queryRouteStationFail(error);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.queryRouteStationSuccess(response);
                        }
                    }
                });
    }

    /**
     * Sends the boarding and alighting station ids together with the line code and the stored city
     * code.
     */
    @Override
    public void queryRoutePrice(String lineCode, String onStationId, String offStationId) {
        String cityCode = SPUtils.getString("CityCode", "");
        RetrofitManage.getInstance()
                .getService("http://api.transit.example:19081/")
                .queryRoutePrice(cityCode, lineCode, onStationId, offStationId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        if (mView != null) {
                            mView.queryRoutePriceFail(error);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.queryRoutePriceSuccess(response);
                        }
                    }
                });
    }

    /**
     * Assigns before calling setPresenter so the view can already call back into this presenter. A
     * null view throws NullPointerException here.
     */
    @Override
    public void attachView(BuyTicketActivityContract.BuyTicketView view) {
        mView = view;
        mView.setPresenter(this);
    }

    /**
     * Clearing the field does not cancel requests in flight. Their callbacks find it null and do
     * nothing.
     */
    @Override
    public void detachView() {
        if (null != mView) {
            mView = null;
        }
    }
}
