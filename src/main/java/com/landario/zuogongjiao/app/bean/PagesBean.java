/*
 * Generic page holder: records is typed by T, so one class serves any list or item type alongside
 * int counters for the page.
 */
package com.landario.zuogongjiao.app.bean;

public class PagesBean<T> {

    public T records;
    public int total;
    public int size;
    public int current;
    public int pages;

}
