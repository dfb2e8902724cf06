/*
 * Supports the problem feedback form: it loads the list of problem types, loads entries for a
 * chosen tag and submits the finished report. Submission has two forms, sendProblemFeedback with a
 * list of multipart parts and sendProblemFeedback1 without them. Both pass the same eleven text
 * fields in the same order and report through sendProblemFeedbackSuccess or
 * sendProblemFeedbackFail. Every request returns the raw string body, and the null checks on mView
 * drop results that arrive after detachView.
 */
package com.landario.zuogongjiao.app.presenter;

import com.landario.zuogongjiao.app.contract.ProblemFeedbackContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.http.net.RetrofitManage;
import com.landario.zuogongjiao.app.http.net.Subscriber.CommonObserver;

import java.util.List;

import okhttp3.MultipartBody;

public class ProblemFeedbackPresenterImp implements ProblemFeedbackContract.ProblemFeedbackPresenter {

    /**
     * Shared by all four request methods; null before attachView and after detachView.
     */
    private ProblemFeedbackContract.ProblemFeedbackView mView;

    @Override
    public void attachView(ProblemFeedbackContract.ProblemFeedbackView view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getSelectProblemTypeList() {
        // Takes no arguments; the full type list goes to getSelectProblemTypeListSuccess as a
        // string.
        RetrofitManage.getInstance().getService("http://transit-service.example:10038/")
                .getSelectProblemTypeList()
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView!=null)  mView.getSelectProblemTypeListFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (mView!=null) mView.getSelectProblemTypeListSuccess(data);
                    }
                });

    }

    @Override
    public void getSelectByTagId(String tag_id) {
        // tag_id is passed unchanged, with no check for null or empty values.
        RetrofitManage.getInstance().getService("http://transit-service.example:10038/")
                .getSelectByTagId(tag_id)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView!=null)  mView.getSelectByTagIdFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (mView!=null) mView.getSelectByTagIdSuccess(data);
                    }
                });
    }

    /**
     * Because partList is the first argument, the call resolves to the service's multipart
     * overload of sendProblemFeedback. The eleven text values follow in the same order as this
     * method's parameters.
     */
    @Override
    public void sendProblemFeedback(List<MultipartBody.Part> partList, String UserToken, String token, String user_problem_type, String comment_type, String description, String tagId, String problem_questions, String b, String problem_stations, String source,String detail) {
        RetrofitManage.getInstance().getService("http://transit-service.example:10038/")
                .sendProblemFeedback(partList, UserToken,token,user_problem_type,comment_type,description,tagId, problem_questions, b,problem_stations,source,detail)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (mView!=null)  mView.sendProblemFeedbackFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (mView!=null) mView.sendProblemFeedbackSuccess(data);
                    }
                });
    }
    /**
     * Calls the service's sendProblemFeedback overload that takes no parts, and reports through
     * the same success and failure callbacks as the multipart form.
     */
    @Override
    public void sendProblemFeedback1(String UserToken, String token, String user_problem_type, String comment_type, String description, String tagId, String problem_questions, String b, String problem_stations, String source,String detail) {
        RetrofitManage.getInstance().getService("http://transit-service.example:10038/")
                .sendProblemFeedback(UserToken,token,user_problem_type,comment_type,description,tagId, problem_questions, b,problem_stations,source,detail)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Failure goes to the same callback as the multipart submit, so the view
                        // cannot tell which form failed.
                        if (mView!=null)  mView.sendProblemFeedbackFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (mView!=null) mView.sendProblemFeedbackSuccess(data);
                    }
                });
    }
}
