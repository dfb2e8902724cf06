package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class RoutesBean implements Serializable {
}
