package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class AdvSearchBean implements Serializable {

    public static class ModelBean implements Serializable {
    }
}
