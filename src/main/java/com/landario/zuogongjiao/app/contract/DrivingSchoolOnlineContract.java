/*
 * Declares the view and presenter for an online driving school list. The one request takes a page
 * number plus city code, school type, sort type and area code Strings, and the view gets a String
 * back through Success or Fail.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface DrivingSchoolOnlineContract {

    interface DrivingSchoolOnlineView extends BaseView<DrivingSchoolOnlinePerstrent> {

        void getDrivingSchoolListSuccess(String result);
        void getDrivingSchoolListFail(String mes);

    }

    interface DrivingSchoolOnlinePerstrent extends BasePresenter<DrivingSchoolOnlineView> {

        void getDrivingSchoolList(int pageNo, String cityCode, String schoolType, String sortType, String areaCode);

    }

}
