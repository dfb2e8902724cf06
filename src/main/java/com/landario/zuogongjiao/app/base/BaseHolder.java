package com.landario.zuogongjiao.app.base;

/**
 * holder的父类
 */
public class BaseHolder {
 
}
