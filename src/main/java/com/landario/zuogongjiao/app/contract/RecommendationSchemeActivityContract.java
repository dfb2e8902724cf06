/*
 * Declares the paired view and presenter for finding bus schemes between a start and an end.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface RecommendationSchemeActivityContract {

    interface RecommendationSchemeView extends BaseView<RecommendationSchemePresenter>{

        void  findBusProgramsSuccess(String msg);
        void findBusProgramsFail(String failMsg);

    }

    interface RecommendationSchemePresenter extends BasePresenter<RecommendationSchemeView>{

        /**
         * Takes the start and end names plus three coordinate strings in a fixed order. Callers
         * must match that order exactly.
         */
        void findBusPrograms(String start,String end,String beginLatitude,String beginLongitude,String endLatitude);

    }

}
