package com.landario.zuogongjiao.app.bean;

import java.util.List;

/**
 * A bus card's account history: all entries, and the recharges, rides, refunds and withdrawals on
 * their own. optType: 1 recharge, 2 consumption, 3 refund, 4 withdrawal. Amounts and times as text.
 */
public class BusCardDetailBean {
    public Obj model;

    public static class Obj {
        /** "1" when the card holder's identity was confirmed. */
        public String accountHistoryStatus;
        public List<AccountHistory> accountHistory;
        public List<AccountDepositHistory> accountDepositHistory;
        public List<AccountConsumeHistory> accountConsumeHistory;
        public List<AccountRefundHistory> accountRefundHistory;
        public List<AccountCashHistory> accountCashHistory;

        public static class AccountHistory {
            public String transactionId;
            public String type;
            public String optType;
            public String amount;
            public String payTime;
            public String refundAmount;
            public String refundTime;
            public String cashAmount;
            public String cashTime;
            public String field1;
        }

        public static class AccountDepositHistory extends AccountHistory {
        }

        public static class AccountConsumeHistory extends AccountHistory {
        }

        public static class AccountRefundHistory extends AccountHistory {
        }

        public static class AccountCashHistory extends AccountHistory {
        }
    }
}
