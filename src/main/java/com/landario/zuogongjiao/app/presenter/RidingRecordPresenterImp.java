/*
 * Presenter for the riding record screen. It runs two independent queries against one service
 * root: a paged list of consumer records filtered by type and date, and the detail of a single
 * order. Each reply goes back to the view as a raw string. Each failure goes back as
 * CommonObserver's message. Neither subscription is kept, so detachView only stops delivery by
 * nulling mView.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.RidingRecordActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

public class RidingRecordPresenterImp implements RidingRecordActivityContract.RidingRecordPresenter {

    /**
     * Null while detached. Every callback in this class checks it before calling the view.
     */
    private RidingRecordActivityContract.RidingRecordView mView;

    @Override
    public void attachView(RidingRecordActivityContract.RidingRecordView mView) {
        this.mView=mView;
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (mView!=null){
            mView=null;
        }
    }

    @Override
    public void getQueryConsumerRecords(String user_id, String type, String search_date, String page_id, String page_size) {
        // page_id, page_size and search_date are passed as strings exactly as given. The presenter
        // neither validates them nor tracks the current page, so the caller must advance page_id
        // between calls.
        RetrofitManage.getInstance().getService("http://transit.example:10001/")
                .getQueryConsumerRecords(user_id, type, search_date,page_id,page_size)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String message) {
                        if (null != mView) {
                            mView.getQueryConsumerRecordsFail(message);
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        if (null != mView) {
                            mView.getQueryConsumerRecordsSuccess(s);
                        }
                    }
                });

    }

    @Override
    public void getConsumerRecordDetail(String orderId) {
        // Independent of the list query, so both can be in flight at once. Each reports only to
        // its own pair of view methods.
        RetrofitManage.getInstance().getService("http://transit.example:10001/")
                .getConsumerRecordDetail(orderId)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String message) {
                        if (null != mView) {
                            mView.getConsumerRecordDetailFail(message);
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        if (null != mView) {
                            mView.getConsumerRecordDetailSuccess(s);
                        }
                    }
                });
    }
}
