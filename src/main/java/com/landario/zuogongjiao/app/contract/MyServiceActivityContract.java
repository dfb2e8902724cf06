/*
 * Declares the view and presenter for the service screen, which has three separate requests. Each
 * request has its own success and fail callback pair on the view.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface MyServiceActivityContract {

    interface MyServiceView extends BaseView<MyServicePresenter>{

        void getTop5QuestionsSuccess(String msg);
        void getTop5QuestionsFaii(String failMsg);

        void getQuestionTypeSuccess(String msg);
        void getQuestionTypeSuccessFaii(String failMsg);

        void getServiceIdSuccess(String msg);
        void getServiceIdFaii(String failMsg);

    }

    interface MyServicePresenter extends BasePresenter<MyServiceView>{

        /**
         * Takes no arguments, unlike the other two requests, which each take one string.
         */
        void getTop5Questions();

        void getQuestionType(String msg);

        void getServiceId(String msg);

    }

}
