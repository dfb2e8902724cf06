/*
 * Declares the paired view and presenter for loading a user's evaluation list one page at a time.
 * The presenter request returns nothing, so its outcome can only reach the screen through the
 * view's success or fail callback.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface MessageEvaluateFragmentContract {

    interface MessageEvaluateFragmentView extends BaseView<MessageEvaluateFragmentPresenter>{

        void  getEvaluateListSuccess(String result);
        void getEvaluateListFail(String failMsg);

    }

    interface MessageEvaluateFragmentPresenter extends BasePresenter<MessageEvaluateFragmentView>{

        /**
         * Every argument is a string, including the page number and page size, so callers convert
         * numbers first.
         */
        void getEvaluateList(String userId,String pageNum,String pageSize,String token);

    }

}
