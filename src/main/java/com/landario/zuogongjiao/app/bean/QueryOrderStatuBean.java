/*
 * Order status reply in which msg, orderstatus and success are all Strings, so success must be
 * compared as text.
 */
package com.landario.zuogongjiao.app.bean;

public class QueryOrderStatuBean {
    public String msg;
    public String orderstatus;

    public String success;
}
