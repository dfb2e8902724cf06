/*
 * Presenter that requests a page of the driving-school list over HTTP and forwards the raw String
 * response or the error message to the attached view. All five filter values come from the caller
 * and go to the service unchanged; nothing is read from stored preferences here. Callbacks are
 * dropped once detachView has cleared the view.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.DrivingSchoolOnlineContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class DrivingSchoolOnlinePerstrentImpl implements DrivingSchoolOnlineContract.DrivingSchoolOnlinePerstrent {
    private DrivingSchoolOnlineContract.DrivingSchoolOnlineView mView;

    @Override
    public void attachView(DrivingSchoolOnlineContract.DrivingSchoolOnlineView view) {
        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getDrivingSchoolList(int pageNo, String cityCode, String schoolType, String sortType, String areaCode) {
        // Uses a different base URL from the custom-line presenters. pageNo is a primitive int, so
        // unlike the string filters it cannot be null.
        RetrofitManage.getInstance().getService("http://api.transit.example:10038/").getDrivingSchoolList(pageNo,cityCode, schoolType, sortType,areaCode)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null) {
                            mView.getDrivingSchoolListFail(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {

                        if (mView != null) {
                            mView.getDrivingSchoolListSuccess(response);
                        }
                    }
                });
    }
}
