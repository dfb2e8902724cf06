/*
 * Holds up and down stop names and times, plus a people count as text, with an isListNull flag.
 */
package com.landario.zuogongjiao.app.bean;

public class EnterpriseLine {
    public String upName;
    public String downName;
    public String upTime;
    public String downTime;
    public String peopleNumber;
    public boolean isListNull;//判断有误数据
}
