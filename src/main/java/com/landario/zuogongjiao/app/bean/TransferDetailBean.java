package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;

/** The transfer-plan detail answer: the plan (obj) and the plan's position in the list it came from. */
public class TransferDetailBean implements Serializable {
    public TransferDetailObjBean obj;
    public int position;

    public TransferDetailObjBean getObj() {
        return obj;
    }

    public void setObj(TransferDetailObjBean obj) {
        this.obj = obj;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
