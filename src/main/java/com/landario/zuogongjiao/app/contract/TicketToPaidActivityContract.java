/*
 * Declares the view and presenter for unpaid ticket orders. There are three requests (rebuy,
 * cancel and list unpaid), each with its own success and fail callback pair.
 */
package com.landario.zuogongjiao.app.contract;

import com.landario.zuogongjiao.app.module.base.mvpbase.base.BasePresenter;
import com.landario.zuogongjiao.app.module.base.mvpbase.base.BaseView;

public interface TicketToPaidActivityContract {

    interface TicketToPaidView extends BaseView<TicketToPaidPresenter>{

        void  afreshBuyTicketSuccess(String msg);
        void afreshBuyTicketFail(String failMsg);

        void  cancelOrderSuccess(String msg);
        void cancelOrderFail(String failMsg);

        void  myUnpaidOrderSuccess(String result);
        void myUnpaidOrderFail(String failMsg);
    }

    interface TicketToPaidPresenter extends BasePresenter<TicketToPaidView>{

        /**
         * The riding status is an int, while every other argument in this contract is a string.
         */
        void afreshBuyTicket(String riderId,int ridingStatue);

        /**
         * Identifies the order only by its id string.
         */
        void cancelOrder(String id);

        /**
         * Lists the user's unpaid orders, and needs both the user id and the token.
         */
        void myUnpaidOrder(String userId,String token);

    }

}
