/*
 * Presenter for a line's collection state. It reads that state and cancels it, both against a base
 * URL different from the ticket requests, and reports each outcome to the attached view's matching
 * Success or Fail method. The view is held in one field that attachView sets and detachView
 * clears. Callbacks check it for null, so responses arriving after detach are discarded. Callers
 * pass the city code explicitly here rather than having it read from storage.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.CollectionLineContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class CollectionLinePrestrentImpl implements CollectionLineContract.CollectionLinePerstrent {
    private CollectionLineContract.CollectionLineView mView;


    /**
     * Sets the view before setPresenter so the two are linked both ways. The view must not be
     * null.
     */
    @Override
    public void attachView(CollectionLineContract.CollectionLineView view) {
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
     * Arguments are forwarded unchanged in the order user, line, city.
     */
    @Override
    public void getCollectionStatue(String userId, String lineId, String cityCode) {
        RetrofitManage.getInstance()
                .getService("http://api.transit.example:10002/")
                .getCollectionStatue(userId, lineId, cityCode)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        if (mView != null) {
                            mView.getCollectionStatueFail(error);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.getCollectionStatueSuccess(response);
                        }
                    }
                });
    }

    /**
     * Forwards the line id first and the user id second, the reverse of getCollectionStatue. The
     * int type and the line name are passed through unchanged.
     */
    @Override
    public void cancelCollectionStatue(String lineId, String userId, int type, String lineName, String cityCode) {
        RetrofitManage.getInstance()
                .getService("http://api.transit.example:10002/")
                .cancelCollectionStatue(lineId, userId, type, lineName, cityCode)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        if (mView != null) {
                            mView.cancelCollectionStatueFail(error);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (mView != null) {
                            mView.cancelCollectionStatueSuccess(response);
                        }
                    }
                });
    }
}
