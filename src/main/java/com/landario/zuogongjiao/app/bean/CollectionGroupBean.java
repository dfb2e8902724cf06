package com.landario.zuogongjiao.app.bean;

/**
 * A group of the collections list: the tag its lines were collected under.
 */
public class CollectionGroupBean {
    private String title;

    public CollectionGroupBean() {
    }

    public CollectionGroupBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
