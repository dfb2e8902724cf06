/*
 * Declares the paired view and presenter for registering an account.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface RegistActivityContract {

    interface RegistActivityView extends BaseView<RegistActivityPresenter>{

        void  registSuccess(String msg);
        /**
         * Receives the `Throwable` itself, not a message string.
         */
        void registFail(Throwable failMsg);

    }

    interface RegistActivityPresenter extends BasePresenter<RegistActivityView>{

        /**
         * The username, password, phone number and auth code are all passed as separate strings.
         */
        void regist(String username,String password,String phonenum,String authcode);

    }

}
