/*
 * Declares an MVP pair with two presenter requests and a Success and a Fail view callback for
 * each, every result passed as a String.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface CollectionLineContract {

    interface CollectionLineView extends BaseView<CollectionLinePerstrent> {

        void getCollectionStatueSuccess(String s);
        void getCollectionStatueFail(String s);
        void cancelCollectionStatueSuccess(String s);
        void cancelCollectionStatueFail(String s);

    }

    interface CollectionLinePerstrent extends BasePresenter<CollectionLineView> {

        void getCollectionStatue(String userId, String lineId, String cityCode);
        /**
         * Argument order differs from getCollectionStatue: here lineId comes before userId, so
         * callers must not reuse that call's order.
         */
        void cancelCollectionStatue(String lineId, String userId, int type, String lineName, String cityCode);

    }

}
