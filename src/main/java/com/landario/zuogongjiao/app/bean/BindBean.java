package com.landario.zuogongjiao.app.bean;

/** Answer of bindThirdApp: model.description is shown when the binding brings a notice. */
public class BindBean {
    public int resultCode;
    public String resultMsg;
    public ModelBean model;

    public static class ModelBean {
        public String description;
    }
}
