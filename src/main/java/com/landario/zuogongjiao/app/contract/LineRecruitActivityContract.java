package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface LineRecruitActivityContract {

    interface LineRecruitView extends BaseView<LineRecruitPresenter> {

        void recruitListFail(String arg0);
        void recruitListSuccess(String arg0);

    }

    interface LineRecruitPresenter extends BasePresenter<LineRecruitView> {

        void recruitList(String cityCode, Integer pageNo);

    }

}
