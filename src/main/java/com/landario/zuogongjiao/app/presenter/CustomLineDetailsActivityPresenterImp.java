/*
 * Presenter for a custom line's details screen. It sends two HTTP requests through the shared
 * RetrofitManage service and passes each raw String response or error message to the attached
 * view. getLineDetails sends the line id together with the city code stored under "CityCode",
 * while getCustomizeIndexGPS sends only the line ids, to a different base URL. The view reference
 * is the only state: attachView must run before a request so the callbacks have a target, and
 * after detachView late responses are dropped.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.contract.CustomLineDetailsActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class CustomLineDetailsActivityPresenterImp implements CustomLineDetailsActivityContract.CustomLineDetailsPresenter {

    /**
     * Set by attachView and cleared by detachView. Each callback checks it for null because a
     * response can arrive after the screen has detached.
     */
    private CustomLineDetailsActivityContract.CustomLineDetailsView mView;

    @Override
    public void getLineDetails(String lineId) {
        // An empty string is passed as the default when no city code has been stored, and that
        // value goes to the server unchanged.
        String cityCode = SPUtils.getString("CityCode","");
        RetrofitManage.getInstance().getService("http://api.transit.example:19081/").getLineDetails(cityCode,lineId)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null){
                            mView.getLineDetailsFail(errorMsg);
                        }

                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null){
                            mView.getLineDetailsSuccess(response);
                        }
                    }
                });
    }

    @Override
    public void getCustomizeIndexGPS(String lineIds) {
        // lineIds goes through unchanged, so joining several ids into one string is the caller's
        // job.
        RetrofitManage.getInstance().getService("http://api.transit.example:10002/").getQueryBus(lineIds)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView != null){
                            mView.getCustomizeIndexGPSFail(errorMsg);
                        }

                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null){
                            mView.getCustomizeIndexGPSSuccess(response);
                        }
                    }
                });
    }

    @Override
    public void attachView(CustomLineDetailsActivityContract.CustomLineDetailsView view) {
        this.mView = view;
        // Registers this presenter back on the view. A null view throws here, after the field has
        // already been set.
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }
}
