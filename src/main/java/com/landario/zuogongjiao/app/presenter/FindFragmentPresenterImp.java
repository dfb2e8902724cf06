/*
 * Fetches the select list for a city code and passes either the raw response string or an error
 * message to the attached view.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.FindFragmentContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class FindFragmentPresenterImp implements FindFragmentContract.FindFragmentPresenter {

    private FindFragmentContract.FindFragmentView mView;

    @Override
    public void attachView(FindFragmentContract.FindFragmentView view) {
        // setPresenter links the view back to this presenter, so view must be non-null here.
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void getSelectList(String cityCode) {
        // This uses a different base URL from the other two presenters. CommonObserver delivers
        // the result as a success string or an error message.
        RetrofitManage.getInstance().getService("http://api.transit.example:10038/")
                .getSelectList(cityCode)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // mView is null after detachView, so late results are ignored.
                        if (mView != null) mView.getSelectListFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (mView != null) mView.getSelectListSuccess(data);
                    }
                });
    }
}
