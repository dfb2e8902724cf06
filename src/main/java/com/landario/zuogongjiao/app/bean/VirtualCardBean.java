package com.landario.zuogongjiao.app.bean;

public class VirtualCardBean {

    public ModelBean model;
    public int resultCode;
    public String resultMsg;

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
