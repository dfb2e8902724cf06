/*
 * Pairs the view and presenter for a problem details screen: the presenter fetches by document id,
 * and the view gets the outcome as a String through a Success or Fail callback.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface DetailsproblemActivityContract {

    interface DetailsproblemView extends BaseView<DetailsproblemPresenter> {

        void getQuestionDetailSuccess(String result);
        void getQuestionDetailFail(String message);

    }

    interface DetailsproblemPresenter extends BasePresenter<DetailsproblemView> {

        void getQuestionDetail(String docId);

    }

}
