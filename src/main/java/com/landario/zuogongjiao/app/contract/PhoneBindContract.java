/*
 * Declares the view and presenter for binding a phone number. The two requests each take only the
 * number, and each has its own success and fail callback pair.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface PhoneBindContract {

    interface PhoneBindContractView extends BaseView<PhoneBindContractPresenter> {

        void checkNumberSuccess(String msg);
        void checkNumberFail(String failMsg);

        void bindPhoneSuccess(String msg);
        void bindPhoneFail(String failMsg);


    }

    interface PhoneBindContractPresenter extends BasePresenter<PhoneBindContractView>{

        /**
         * Has its own result pair, kept apart from `bindPhone`, so a check result isn't confused
         * with a bind result.
         */
        void checkNumber(String phonenumber);

        void bindPhone(String phonenumber);

    }

}
