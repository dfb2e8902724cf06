/*
 * Declares the paired view and presenter for loading the details of one recruiting line for a
 * user.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface RecruitLineDetailsActivityContract {

    interface RecruitLineDetailsActivityView extends BaseView<RecruitLineDetailsActivityPresenter>{

        void  getRecruitLineDetailsSuccess(String msg);
        void getRecruitLineDetailsFail(String failMsg);

    }

    interface RecruitLineDetailsActivityPresenter extends BasePresenter<RecruitLineDetailsActivityView>{

        /**
         * Takes the user id and the `pivotalId` of the line, both as strings.
         */
        void getRecruitLineDetails(String userId,String pivotalId);

    }

}
