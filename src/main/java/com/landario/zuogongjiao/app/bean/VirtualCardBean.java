package com.landario.zuogongjiao.app.bean;

public class VirtualCardBean {

    public ModelBean model;
    public int resultCode;
    public String resultMsg;

    /** The bus-card screens' form of the answer: the virtual card account and its state. */
    public Obj obj;
    /** Set by the bus-card screens before posting the bean: 0 data read, 1 and 2 failures. */
    private int error;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public static class Obj {
        public VirtualCardAccount virtualCardAccount;
        /** "1" the card is issued; "2" to "6" why it is not (yet). */
        public String generateStatus;
        public String virtualCardCode;

        public static class VirtualCardAccount {
            public String cardNo;
            public String cardIntroduction;
            public String balance;
            public String pics;
        }
    }

    /**
     * An AccountBean needs a ModelBean instance, which in turn needs a VirtualCardBean.
     */
    public class ModelBean {

        public AccountBean account;
        public CardPersonalizationBean cardPersonalization;
        public String generateStatus;
        public String virtualCardCode;

        public class AccountBean {

            /**
             * balance is a double, so sums can pick up binary rounding error. Format it before
             * display.
             */
            public double balance;
            public String cardNo;
            public String cityCode;
            public String gmtCreate;
            public String gmtModified;
            public int id;
            public int status;
            public int userId;
            public String userName;

        }

        public class CardPersonalizationBean {

            public String backgrandPic;
            public String cardName;
            public String cardPic;
            public String cityCode;
            public int id;
            public String logoPic;

        }
    }
}
