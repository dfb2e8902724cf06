/*
 * submitData passes its data as one String, and the view hears back through submitDataSuccess or
 * submitDataFail, also with a String. The view and presenter types reference each other through
 * their base type parameters.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

/** The line collection screen: hands a collected line's data on. */
public interface LineCollectionContract {

    interface LineCollectionView extends BaseView<LineCollectionPresenter> {

        void submitDataSuccess(String data);

        void submitDataFail(String message);
    }

    interface LineCollectionPresenter extends BasePresenter<LineCollectionView> {

        void submitData(String data);
    }
}
