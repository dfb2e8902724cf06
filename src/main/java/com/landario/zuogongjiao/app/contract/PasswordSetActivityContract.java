/*
 * Declares the paired view and presenter for setting or recovering a password, using string-map
 * parameters.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

import java.util.Map;

public interface PasswordSetActivityContract {

    interface PasswordSetView extends BaseView<PasswordSetPresenter>{

        void  modifyPwdSuccess(String msg);
        void modifyPwdFail(String failMsg);

    }

    /**
     * Both requests report through the same `modifyPwdSuccess` and `modifyPwdFail` pair. The view
     * can't tell from the callback alone which request answered.
     */
    interface PasswordSetPresenter extends BasePresenter<PasswordSetView>{

        void setPwd(Map<String,String> map);

        void findBackPwd(Map<String,String> map);

    }

}
