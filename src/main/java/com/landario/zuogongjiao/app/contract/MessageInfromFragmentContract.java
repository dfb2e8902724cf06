/*
 * Declares the paired view and presenter for fetching the app notice list. Each type is typed by
 * the other through the base generics, and a void request reports back through the view's
 * callbacks.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

import java.util.Map;

public interface MessageInfromFragmentContract {

    interface MessageInfromFragmentView extends BaseView<MessageInfromFragmentPresenter>{

        void  getAppNoticeListSuccess(String result);
        void getAppNoticeListFail(String failMsg);

    }

    interface MessageInfromFragmentPresenter extends BasePresenter<MessageInfromFragmentView>{

        /**
         * The query arrives as a ready string map rather than as separate arguments, so the caller
         * decides which keys to send.
         */
        void getAppNoticeList(Map<String,String> map);

    }

}
