/*
 * Wraps one message-type string, reachable through the public field or its getter and setter, and
 * is Serializable.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class MsgTypeBean implements Serializable {
    public String msgType;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
