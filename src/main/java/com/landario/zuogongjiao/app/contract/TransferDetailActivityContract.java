/*
 * Declares the view and presenter for a transfer detail screen. One request adds a collection
 * entry and another cancels one, and each is answered through its own Success and Fail callback
 * carrying a String.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface TransferDetailActivityContract {

    interface TransferDetailActivityView extends BaseView<TransferDetailActivityPresenter> {

        void addCollectionInsertSuccess(String response);
        void addCollectionInsertFail(String responses);
        void cancelCollectionStatueSuccess(String response);
        void cancelCollectionStatueFail(String responses);

    }

    interface TransferDetailActivityPresenter extends BasePresenter<TransferDetailActivityView> {

        /**
         * Takes seventeen String values, including type and four coordinate strings for the start
         * and end points. Here type is a String, while cancelCollectionStatue takes it as an int.
         */
        void addCollectionInsert(String customerNo, String busCode, String etCode, String etUpLine, String etUpStation, String etDownLine, String etDownStation, String type, String upLine, String upStation, String downLine, String downStation, String collectionId, String startLon, String startLat, String endLon, String endLat);
        void cancelCollectionStatue(String id, String busCode, int type, String etCustomerNo, String collectionId);

    }

}
