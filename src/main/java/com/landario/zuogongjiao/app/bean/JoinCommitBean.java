package com.landario.zuogongjiao.app.bean;

public class JoinCommitBean {

    /**
     * msg : 提交订单成功！
     * obj : {"id":805}
     * success : true
     */

    public String msg;
    /**
     * obj and success are both declared String; compare success as text, e.g.
     * "true".equals(success).
     */
    public String obj;
    public String success;

}
