package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class TicketClassification implements Serializable {

    public static class DataBean implements Serializable {
    }
}
