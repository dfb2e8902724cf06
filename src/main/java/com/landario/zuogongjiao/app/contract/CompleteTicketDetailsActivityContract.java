/*
 * Declares an MVP pair: queryTicketInfo takes a ticket id, and the view receives the ticket detail
 * or an error as a String through its Success or Fail callback.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface CompleteTicketDetailsActivityContract {

    interface CompleteTicketDetailsView extends BaseView<CompleteTicketDetailsPresenter> {

        void queryTicketInfoSuccess(String ticketDetail);
        void queryTicketInfoFail(String error);

    }

    interface CompleteTicketDetailsPresenter extends BasePresenter<CompleteTicketDetailsView> {

        void queryTicketInfo(String ticketId);

    }

}
