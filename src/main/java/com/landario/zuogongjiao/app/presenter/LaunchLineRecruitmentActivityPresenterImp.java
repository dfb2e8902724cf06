/*
 * Presenter that submits a request to start a new recruited line. The request carries the
 * requester's name and phone, the origin and destination as province, city and district, and a
 * string of coordinates. Each call sends one request, and the raw String reply or error text goes
 * to the attached view unless detachView has already cleared it.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.LaunchLineRecruitmentActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class LaunchLineRecruitmentActivityPresenterImp implements LaunchLineRecruitmentActivityContract.LaunchLineRecruitmentPresenter {

    private LaunchLineRecruitmentActivityContract.LaunchLineRecruitmentView mView;

    @Override
    public void addRecStation(String cityCode, String userName, String userTel,
                              String fromProv, String fromCity, String fromDist,
                              String toProv, String toCity, String toDist,String recLatLngs) {
        // An eleventh argument is always sent as an empty string, so callers cannot set it through
        // this method. The other ten arguments are passed in declaration order.
        RetrofitManage.getInstance().getService("http://api.transit.example:19081/").addRecStation(cityCode,userName,userTel,fromProv,fromCity,fromDist,toProv,toCity,toDist,recLatLngs,"")
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.addRecStationFail(errorMsg);
                        }


                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.addRecStationSuccess(response);
                        }
                    }
                });
    }

    @Override
    public void attachView(LaunchLineRecruitmentActivityContract.LaunchLineRecruitmentView view) {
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
