/*
 * Response shape in which success, msg and data are all plain Strings.
 */
package com.landario.zuogongjiao.app.bean;

public class InitCommitBean {
    public String success;
    public String msg;
    public String data;
}
