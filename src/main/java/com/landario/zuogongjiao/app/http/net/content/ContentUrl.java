/*
 * Holds the API base addresses, the download address and a request timeout; only DOWNLOAD_DOMAIN
 * is final, so the others can be reassigned.
 */
package com.landario.zuogongjiao.app.http.net.content;

public class ContentUrl {
    public static String Url = "https://ebus.example:18080/";
    public static String normlUrl = "https://ebus.example/ebus-custom/";

    /**
     * 下载地址
     */
    public static final String DOWNLOAD_DOMAIN = "http://app.example:11995/";
    /**
     * 网络请求超时时间
     */
    public  static long HTTP_TIME = 6;

}
