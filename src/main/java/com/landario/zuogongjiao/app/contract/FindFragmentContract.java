/*
 * The view and presenter reference each other through the BaseView and BasePresenter type
 * parameters. getSelectList takes a city code and answers through getSelectListSuccess or
 * getSelectListFail with a String.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

/** The find tab: the city's service navigation list (grouped third-party services). */
public interface FindFragmentContract {

    interface FindFragmentView extends BaseView<FindFragmentPresenter> {

        void getSelectListSuccess(String result);

        void getSelectListFail(String msg);
    }

    interface FindFragmentPresenter extends BasePresenter<FindFragmentView> {

        void getSelectList(String cityCode);
    }
}
