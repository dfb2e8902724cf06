package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class AppBean implements Serializable {
}
