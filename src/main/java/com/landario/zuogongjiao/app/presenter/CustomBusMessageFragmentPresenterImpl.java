/*
 * Presenter for the custom bus message list. getCustomMessage loads one page of messages for a
 * user and hands the response or error string to the attached view. attachView and detachView set
 * and clear the single view field that both callbacks check.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.CustomBusMessageFragmentContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class CustomBusMessageFragmentPresenterImpl implements CustomBusMessageFragmentContract.CustomBusMessageFragmentPresenter {
    private CustomBusMessageFragmentContract.CustomBusMessageFragmentView view;

    /**
     * The this prefix is needed because the parameter shadows the field. Setting the field before
     * setPresenter links both ways.
     */
    @Override
    public void attachView(CustomBusMessageFragmentContract.CustomBusMessageFragmentView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (view != null)
            view = null;
    }

    /**
     * Page size is fixed at 10 per request. The caller advances pageIndex to load further pages,
     * each returned as a separate response string.
     */
    @Override
    public void getCustomMessage(String userId, int pageIndex) {
        RetrofitManage.getInstance()
                .getService("http://api.transit.example:19081/")
                .getCustomMessage(userId, pageIndex, 10)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        if (view != null) {
                            view.getCustomMessageFail(error);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (view != null) {
                            view.getCustomMessageSuccess(response);
                        }
                    }
                });
    }
}
