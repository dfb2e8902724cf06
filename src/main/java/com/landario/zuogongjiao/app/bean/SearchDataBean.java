package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class SearchDataBean implements Serializable {

    public static class SearchDataRoute implements Serializable {
    }

    public static class SearchDataStation implements Serializable {
    }
}
