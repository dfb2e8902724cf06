/*
 * Pairs the view and presenter for a feedback details screen. One request loads a feedback entry
 * by id, and another sends a reply with user id, content, account, feedback id and image. Each
 * request is answered by its own Success or Fail callback carrying a String.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface FeedbackDetailsActivityContract {

    interface FeedbackDetailsActivityView extends BaseView<FeedbackDetailsActivityPresenter> {

        void getFeedBackDetailsSuccess(String data);
        void getFeedBackDetailsFail(String message);
        void sendFeedBackSuccess(String data);
        void sendFeedBackFail(String message);

    }

    interface FeedbackDetailsActivityPresenter extends BasePresenter<FeedbackDetailsActivityView> {

        void getFeedBackDetails(String feedbackId);
        void sendFeedBack(String userid, String content, String account, String feedbackid, String image);

    }

}
