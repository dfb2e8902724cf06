/*
 * Declares the view and presenter for problem feedback: loading problem types, loading entries by
 * tag id, and sending feedback. Each request has its own Success and Fail callback with one
 * String, except that both send methods report through the same sendProblemFeedbackSuccess and
 * sendProblemFeedbackFail pair.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

import java.util.List;

import okhttp3.MultipartBody;

public interface ProblemFeedbackContract {

    interface ProblemFeedbackView extends BaseView<ProblemFeedbackPresenter> {

        void getSelectProblemTypeListSuccess(String data);
        void getSelectProblemTypeListFail(String msg);
        void getSelectByTagIdSuccess(String data);
        void getSelectByTagIdFail(String msg);
        void sendProblemFeedbackSuccess(String str);
        void sendProblemFeedbackFail(String msg);

    }

    interface ProblemFeedbackPresenter extends BasePresenter<ProblemFeedbackView> {

        void getSelectProblemTypeList();
        void getSelectByTagId(String tag_id);
        /**
         * This form also takes a list of OkHttp multipart parts ahead of the text fields, for
         * sending parts such as attached files in a multipart body.
         */
        void sendProblemFeedback(List<MultipartBody.Part> partList, String UserToken, String token, String user_problem_type, String comment_type, String description, String tagId, String problem_questions, String b, String problem_stations, String source, String detail);
        /**
         * Takes the same text fields in the same order as sendProblemFeedback, without the
         * multipart parts.
         */
        void sendProblemFeedback1(String UserToken, String token, String user_problem_type, String comment_type, String description, String tagId, String problem_questions, String b, String problem_stations, String source, String detail);

    }

}
