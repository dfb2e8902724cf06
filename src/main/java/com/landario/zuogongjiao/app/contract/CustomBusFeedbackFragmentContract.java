/*
 * Declares an MVP pair with two presenter requests, each answered by a Success or Fail view
 * callback taking a String.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;
import java.util.List;
import okhttp3.MultipartBody;

public interface CustomBusFeedbackFragmentContract {

    interface CustomBusFeedbackFragmentView extends BaseView<CustomBusFeedbackFragmentPresenter> {

        void getSelectProblemTypeListSuccess(String result);
        void getSelectProblemTypeListFail(String errorString);
        void sendProblemFeedbackSuccess(String result);
        void sendProblemFeedbackFail(String errorString);

    }

    interface CustomBusFeedbackFragmentPresenter extends BasePresenter<CustomBusFeedbackFragmentView> {

        void getSelectProblemTypeList();
        /**
         * Photos go as a list of MultipartBody.Part for a multipart upload, and every other field
         * is passed as a String.
         */
        void sendProblemFeedback(List<MultipartBody.Part> photo, String questionReasonId, String content, String telephone, String lineCode, String lineStationId, String vehicleNo, String ticketNo);

    }

}
