/*
 * Declares the paired view and presenter for loading card and user information on the "mine"
 * screen. The request reports its result through the view's success or fail callback.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface MineFragmentContract {

    interface MineFragmentView extends BaseView<MineFragmentPresenter>{

        void  getcardAndUserInfoSuccess(String result);
        void getcardAndUserInfoFail(String failMsg);

    }

    interface MineFragmentPresenter extends BasePresenter<MineFragmentView>{

        /**
         * Needs both the user id and the token.
         */
        void getcardAndUserInfo(String userId,String token);

    }

}
