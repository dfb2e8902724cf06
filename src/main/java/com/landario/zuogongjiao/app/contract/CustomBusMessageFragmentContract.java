/*
 * Declares an MVP pair: getCustomMessage takes a user id and an int page index, and the view
 * receives the String result or an error message.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface CustomBusMessageFragmentContract {

    interface CustomBusMessageFragmentView extends BaseView<CustomBusMessageFragmentPresenter> {

        void getCustomMessageSuccess(String result);
        void getCustomMessageFail(String msg);

    }

    interface CustomBusMessageFragmentPresenter extends BasePresenter<CustomBusMessageFragmentView> {

        void getCustomMessage(String userId, int pageIndex);

    }

}
