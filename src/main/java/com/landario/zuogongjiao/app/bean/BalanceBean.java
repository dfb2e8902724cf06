/*
 * Holds success, msg and obj; obj and balance are private with getters only, and the balance stays
 * text.
 */
package com.landario.zuogongjiao.app.bean;

/** The wallet balance answer: obj.balance. */
public class BalanceBean {
    public boolean success;
    public String msg;
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
