/*
 * Pairs a news title with an image URL string. Both are set through the constructor and can be
 * changed later through setters.
 */
package com.landario.zuogongjiao.app.bean;

public class NewsItemBean {
    private String newsTitle;
    private String newImgUrl;

    /**
     * The only constructor, so both values must be supplied at creation; neither is checked for
     * null.
     */
    public NewsItemBean(String newsTitle, String newImgUrl) {
        this.newsTitle = newsTitle;
        this.newImgUrl = newImgUrl;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewImgUrl() {
        return newImgUrl;
    }

    public void setNewImgUrl(String newImgUrl) {
        this.newImgUrl = newImgUrl;
    }
}
