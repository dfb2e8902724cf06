/*
 * Presenter that queries custom trips for a time, a starting place and a trip status, and passes
 * the raw String result or error text to the attached view. All three filters are Strings passed
 * through unchanged, so formatting the time is the caller's job. The view is held only between
 * attachView and detachView.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.FlightLineActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class FlightLineActivityPresenterImp implements FlightLineActivityContract.FlightLinePresenter {

    private FlightLineActivityContract.FlightLineView mView;

    /**
     * If the view detaches while this request is in flight, both callbacks skip the view and the
     * response is lost.
     */
    @Override
    public void customizeIndexTrips(String time, String fromPlaces, String tripStatus) {
        RetrofitManage.getInstance().getService("http://api.transit.example:19081/").customizeIndexTrips(time,fromPlaces,tripStatus)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.customizeIndexTripsFail(errorMsg);
                        }

                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.customizeIndexTripsSuccess(response);
                        }

                    }
                });
    }

    @Override
    public void attachView(FlightLineActivityContract.FlightLineView view) {
        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }
}
