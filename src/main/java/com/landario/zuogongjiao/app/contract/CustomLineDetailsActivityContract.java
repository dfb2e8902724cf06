/*
 * Declares the view and presenter pair for a custom line details screen. The presenter takes a
 * line id or ids, and each of its two requests has its own Success and Fail callback on the view,
 * each carrying one String.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface CustomLineDetailsActivityContract {

    interface CustomLineDetailsView extends BaseView<CustomLineDetailsPresenter> {

        void getLineDetailsSuccess(String message);
        void getLineDetailsFail(String message);
        void getCustomizeIndexGPSSuccess(String message);
        void getCustomizeIndexGPSFail(String message);

    }

    interface CustomLineDetailsPresenter extends BasePresenter<CustomLineDetailsView> {

        void getLineDetails(String lineId);
        void getCustomizeIndexGPS(String lineIds);

    }

}
