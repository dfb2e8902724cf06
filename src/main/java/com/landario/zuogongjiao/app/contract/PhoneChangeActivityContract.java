/*
 * Declares the view and presenter for changing the bound phone number. A verification SMS is
 * requested first, then the change, and each reports through its own callback pair.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

import okhttp3.RequestBody;

public interface PhoneChangeActivityContract {

    interface PhoneChangeView extends BaseView<PhoneChangePresenter> {

        void sendSMSSuccess(String msg);
        void sendSMSFail(String failMsg);

        void changePhoneSuccess(String msg);
        void changePhoneFail(String failMsg);

    }

    interface PhoneChangePresenter extends BasePresenter<PhoneChangeView>{

        /**
         * Takes an already-built okhttp3 `RequestBody`, not plain strings, so the caller must
         * assemble the HTTP body itself.
         */
        void sendSMS(RequestBody map);

        void changePhone(String phone);

    }

}
