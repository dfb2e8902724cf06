/*
 * Response shape with msg, a success flag and obj delivered as a plain String.
 */
package com.landario.zuogongjiao.app.bean;

public class CommitInfoBean {

    public String msg;
    public String obj;
    public boolean success;

}
