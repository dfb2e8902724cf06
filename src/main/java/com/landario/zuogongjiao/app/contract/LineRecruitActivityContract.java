/*
 * Pairs the view and presenter for a line recruitment list. recruitList takes a city code and a
 * boxed page number, which may be null, and answers with a String through Fail or Success.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface LineRecruitActivityContract {

    interface LineRecruitView extends BaseView<LineRecruitPresenter> {

        void recruitListFail(String errorMsg);
        void recruitListSuccess(String response);

    }

    interface LineRecruitPresenter extends BasePresenter<LineRecruitView> {

        void recruitList(String cityCode, Integer pageNo);

    }

}
