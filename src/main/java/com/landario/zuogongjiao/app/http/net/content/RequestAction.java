/*
 * Route path constants for API calls; the paths have no leading slash.
 */
package com.landario.zuogongjiao.app.http.net.content;

public class RequestAction {

    /*--------------- 路由路径   ----------------*/
    public static final String BUY_BUS_STATUS = "appApi/onByBusStatus";

}
