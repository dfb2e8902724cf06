/*
 * Declares the paired view and presenter for showing the detail of one consumer record, looked up
 * by its id string.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface RidingRecordDetailsActivityContract {

    interface RidingRecordDetailsView extends BaseView<RidingRecordDetailsPresenter>{

        void  getConsumerRecordDetailSuccess(String msg);
        void getConsumerRecordDetailFail(String failMsg);
    }

    /**
     * Requests and callbacks have the same names as in the riding-record contract, so either
     * screen can load a record's detail.
     */
    interface RidingRecordDetailsPresenter extends BasePresenter<RidingRecordDetailsView>{

        void getConsumerRecordDetail(String id);

    }

}
