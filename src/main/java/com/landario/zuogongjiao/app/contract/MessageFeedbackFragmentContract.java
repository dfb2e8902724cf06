/*
 * Declares the paired view and presenter for loading a user's feedback list one page at a time.
 * The request returns void, so its result has to arrive through the view's success or fail
 * callback.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface MessageFeedbackFragmentContract {

    interface MessageFeedbackFragmentView extends BaseView<MessageFeedbackFragmentPresenter>{

        void  getFeedBackListSuccess(String result);
        void getFeedBackListFail(String failMsg);

    }

    interface MessageFeedbackFragmentPresenter extends BasePresenter<MessageFeedbackFragmentView>{

        /**
         * The page number comes before the page size here. All four values, including the token,
         * are strings.
         */
        void getFeedBackList(String userId,String pageNum,String pageSize,String token);

    }

}
