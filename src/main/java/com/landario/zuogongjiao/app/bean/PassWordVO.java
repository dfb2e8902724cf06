/*
 * Extends BaseVO with an obj field of its own type, so one PassWordVO can nest another, read and
 * replaced through getObj and setObj.
 */
package com.landario.zuogongjiao.app.bean;

public class PassWordVO extends BaseVO {
    public PassWordVO obj;

    public PassWordVO getObj() {
        return obj;
    }

    public void setObj(PassWordVO obj) {
        this.obj = obj;
    }

}
