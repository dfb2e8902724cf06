/*
 * Declares the view and presenter for starting a line recruitment. addRecStation takes a city
 * code, the user's name and phone, the province, city and district at each end, and recLatLngs,
 * and it answers with a String through Fail or Success.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface LaunchLineRecruitmentActivityContract {

    interface LaunchLineRecruitmentView extends BaseView<LaunchLineRecruitmentPresenter> {

        void addRecStationFail(String errorMsg);
        void addRecStationSuccess(String response);

    }

    interface LaunchLineRecruitmentPresenter extends BasePresenter<LaunchLineRecruitmentView> {

        void addRecStation(String cityCode, String userName, String userTel, String fromProv, String fromCity, String fromDist, String toProv, String toCity, String toDist,String recLatLngs);

    }

}
