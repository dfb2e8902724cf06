package com.landario.zuogongjiao.app.bean;

/** EventBus news that an evaluation was sent: the ride lists refresh their row. */
public class RefreshBean {
    public boolean isSuccess;
}
