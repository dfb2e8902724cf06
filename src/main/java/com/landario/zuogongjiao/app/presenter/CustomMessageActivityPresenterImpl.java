/*
 * Presenter that loads one page of the user's custom messages over HTTP and passes the raw String
 * response or error text to the attached view. Either result is dropped if the view was detached
 * first. attachView must be called before getCustomMessage so the callbacks have a target.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.CustomMessageActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class CustomMessageActivityPresenterImpl implements CustomMessageActivityContract.CustomMessageActivityPresenter {
    private CustomMessageActivityContract.CustomMessageActivityView view;

    @Override
    public void attachView(CustomMessageActivityContract.CustomMessageActivityView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detachView() {
        if(view != null){
            view = null;
        }
    }

    @Override
    public void getCustomMessage(String token, int page) {
        // The page size sent is fixed at 10, so the caller chooses only the token and the page
        // number, and both are passed through unchanged.
        RetrofitManage.getInstance().getService("http://api.transit.example:19081/").getCustomMessage(token,page,10)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if(view != null){
                            view.getCustomMessageFail(errorMsg);
                        }

                    }

                    @Override
                    protected void onSuccess(String response) {
                        if(view != null){
                            view.getCustomMessageSuccess(response);
                        }

                    }
                });
    }
}
