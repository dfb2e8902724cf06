package com.landario.zuogongjiao.app.http.net.content;

/**
 * 返回结果是false代表失败
 */
public class ResultModel {
    public boolean result;//true 成功
}
