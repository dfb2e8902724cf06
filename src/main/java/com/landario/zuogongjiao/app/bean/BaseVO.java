package com.landario.zuogongjiao.app.bean;

/** Common base of the older response value objects (HomeAvdBean, HomeNoticeBean, PassWordVO). */
public class BaseVO {
}
