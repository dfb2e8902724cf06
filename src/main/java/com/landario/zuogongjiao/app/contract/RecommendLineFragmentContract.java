/*
 * Declares the paired view and presenter for recommending lines near a position.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface RecommendLineFragmentContract {

    interface RecommendLineFragmentView extends BaseView<RecommendLineFragmentPresenter>{

        void getRecommendLineSuccess(String msg);
        /**
         * Receives the `Throwable` itself rather than a message string, so the view decides how to
         * present the error.
         */
        void getRecommendLineFail(Throwable failMsg);

    }

    interface RecommendLineFragmentPresenter extends BasePresenter<RecommendLineFragmentView>{

        /**
         * Longitude comes before latitude, and both are strings.
         */
        void getRecommendLine(String userId,String longitude,String latitude);

    }

}
