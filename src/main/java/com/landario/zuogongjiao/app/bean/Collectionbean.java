/*
 * Response shape in which obj is a boolean result next to msg, code and success.
 */
package com.landario.zuogongjiao.app.bean;

public class Collectionbean {


    public String msg;
    public String code;
    public boolean success;
    public boolean obj;

}
