/*
 * Presenter for the custom bus feedback form. It loads the list of problem types and submits a
 * feedback report with photos, both against the same base URL, separate from the ticket requests.
 * Each response or error string goes to the view's matching Success or Fail method. The view field
 * is set by attachView and cleared by detachView, and every callback checks it before use.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.CustomBusFeedbackFragmentContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

import java.util.List;

import okhttp3.MultipartBody;

public class CustomBusFeedbackFragmentPresenterImpl implements CustomBusFeedbackFragmentContract.CustomBusFeedbackFragmentPresenter {
    /**
     * Package-private and read by both callbacks. A null value means no screen receives results.
     */
    CustomBusFeedbackFragmentContract.CustomBusFeedbackFragmentView view;

    /**
     * Takes no arguments. The view receives the type list as the raw response string.
     */
    @Override
    public void getSelectProblemTypeList() {
        RetrofitManage.getInstance()
                .getService("http://api.transit.example:10038/")
                .getSelectProblemTypeList()
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        if (view != null) {
                            view.getSelectProblemTypeListFail(error);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (view != null) {
                            view.getSelectProblemTypeListSuccess(response);
                        }
                    }
                });
    }

    /**
     * Photo parts must be built by the caller. This method forwards them, with the seven text
     * fields in the given order, to busMadeFeedbackProblem.
     */
    @Override
    public void sendProblemFeedback(List<MultipartBody.Part> photo, String questionReasonId, String content, String telephone, String lineCode,
                                    String lineStationId, String vehicleNo, String ticketNo) {
        RetrofitManage.getInstance()
                .getService("http://api.transit.example:10038/")
                .busMadeFeedbackProblem(photo, questionReasonId, content, telephone, lineCode, lineStationId, vehicleNo, ticketNo)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String error) {
                        if (view != null) {
                            view.sendProblemFeedbackFail(error);
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (view != null) {
                            view.sendProblemFeedbackSuccess(response);
                        }
                    }
                });
    }

    /**
     * The this prefix is needed because the parameter shadows the field. Assigning to view alone
     * would leave the field null.
     */
    @Override
    public void attachView(CustomBusFeedbackFragmentContract.CustomBusFeedbackFragmentView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
    }

}
