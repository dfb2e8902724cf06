package com.landario.zuogongjiao.app.bean;

/** One bus card record in detail: the account entry and, for a refund, the ride it refunds. */
public class BusCardRecordBean {
    public ModelBean model;

    public static class ModelBean {
        public AccountDetailBean accountDetail;
        public RefundBean cardExpenseParam;
        /** The ride's line end (shown as "开往…"). */
        public String endstation;
        /** "1" when a fee was deducted from the refund. */
        public String deductionFee;

        public static class AccountDetailBean {
            public String transactionId;
            public String cardNo;
            public String amount;
            public String payStatus;
            public String payType;
            public String payTime;
            public String chargeType;
            public String routeName;
            public String vehicleId;
            public String upStationName;
            public String upSwipeUtcTime;
            public String downStationName;
            public String downSwipeUtcTime;
            public String finishTime;
            public String refundAmount;
            public String refundType;
            public String refundTime;
            public String refundNumber;
            public String cashAmount;
            public String cashType;
            public String cashTime;
            public String cashNumber;
        }

        public static class RefundBean {
            public String transactionId;
            public String type;
        }
    }
}
