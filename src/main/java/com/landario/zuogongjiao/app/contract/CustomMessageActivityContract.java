/*
 * Pairs a view and presenter for a custom message screen. The presenter's one request takes a
 * token and a page number, and the view hears back through one Fail or Success callback carrying a
 * String.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface CustomMessageActivityContract {

    interface CustomMessageActivityView extends BaseView<CustomMessageActivityPresenter> {

        void getCustomMessageFail(String errorMsg);
        void getCustomMessageSuccess(String response);

    }

    interface CustomMessageActivityPresenter extends BasePresenter<CustomMessageActivityView> {

        void getCustomMessage(String token, int page);

    }

}
