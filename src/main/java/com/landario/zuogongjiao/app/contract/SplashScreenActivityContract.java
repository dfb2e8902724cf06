/*
 * Declares the paired view and presenter for loading the splash-screen advertisement.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.bean.AdTypeBean;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface SplashScreenActivityContract {

    interface SplashScreenView extends BaseView<SplashScreenPresenter>{


        /**
         * Receives a parsed `AdTypeBean`, while the fail callback receives only a message.
         */
        void getAdvertisementTypeSuccess(AdTypeBean result);
        void getAdvertisementTypeFail(String msg);

    }

    interface SplashScreenPresenter extends BasePresenter<SplashScreenView>{

        /**
         * The position, page number and page size are all strings.
         */
        void getAdvertisementType(String adPosition, String pageNum, String pageSize);

    }

}
