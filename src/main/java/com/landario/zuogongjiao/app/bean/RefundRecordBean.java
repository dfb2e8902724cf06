/*
 * Holds a refund-record reply: a numeric state code and a data block. The block has the list of
 * recharge entries, the total and summed amount as text, and an integer replenish flag. Each entry
 * gives the amount recharged, the balance left from it, the part that can be refunded, and the
 * recharge time, all as strings, so callers parse them before doing any arithmetic.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class RefundRecordBean implements Serializable {
    /**
     * An int, so it reads 0 when never set. A zero code cannot be told apart from a missing one.
     */
    public int stateCode;
    public DataBean data;

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean and its ListBean are both Serializable. Java serialization of the outer bean would
     * fail on any nested object that is not.
     */
    public static class DataBean implements Serializable {
        public List<ListBean> list;
        public String total;
        public String sumAmount;
        /**
         * An int rather than a boolean, so callers compare it to a number. It is 0 if never set.
         */
        public int isReplenish;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(String sumAmount) {
            this.sumAmount = sumAmount;
        }

        public int getIsReplenish() {
            return isReplenish;
        }

        public void setIsReplenish(int isReplenish) {
            this.isReplenish = isReplenish;
        }

        /**
         * Amounts are strings, so "10.50" minus "2.00" needs parsing to numbers first, for example
         * 10.50 − 2.00 = 8.50.
         */
        public static class ListBean implements Serializable {
            public String rechargeAmount;
            public String residueBalance;
            public String canBackAmount;
            public String rechargeTime;

            public String getRechargeAmount() {
                return rechargeAmount;
            }

            public void setRechargeAmount(String rechargeAmount) {
                this.rechargeAmount = rechargeAmount;
            }

            public String getResidueBalance() {
                return residueBalance;
            }

            public void setResidueBalance(String residueBalance) {
                this.residueBalance = residueBalance;
            }

            public String getCanBackAmount() {
                return canBackAmount;
            }

            public void setCanBackAmount(String canBackAmount) {
                this.canBackAmount = canBackAmount;
            }

            public String getRechargeTime() {
                return rechargeTime;
            }

            public void setRechargeTime(String rechargeTime) {
                this.rechargeTime = rechargeTime;
            }
        }
    }
}
