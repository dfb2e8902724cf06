package com.landario.zuogongjiao.app.bean.nearby;

/**
 * The first form of the nearby answer; only its data type is named by the travel screen.
 */
public class NearByFirstBean {
    public static class DataBean {
    }
}
