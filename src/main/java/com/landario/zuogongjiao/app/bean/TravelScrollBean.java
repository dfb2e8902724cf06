/*
 * Event value for an up or down slide of the travel panel. It is built either with only the
 * direction or with the animation heights, slide distance and bottom flag.
 */
package com.landario.zuogongjiao.app.bean;

/**
 * 上下滑事件类
 */
public class TravelScrollBean {

    private int startAnimatorValue; //动画开始时的高度
    private int endAnimatorValue; //动画结束时的高度
    private boolean from; //是否来自底部
    private boolean isUp;//是上滑还是下滑
    private int scrollHeight;

    /**
     * Direction-only form: heights and distance stay 0 and from stays false.
     */
    public TravelScrollBean(boolean isUp) {
        this.isUp = isUp;
    }

    /**
     * from comes first here, then start height, end height and distance. isUp stays false, so
     * isUp() returns false for this form unless setUp is called.
     */
    public TravelScrollBean(boolean from,int startAnimatorValue, int endAnimatorValue, int scrollHeight) {
        this.startAnimatorValue = startAnimatorValue;
        this.endAnimatorValue = endAnimatorValue;
        this.scrollHeight = scrollHeight;
        this.from = from;
    }

    public int getStartAnimatorValue() {
        return startAnimatorValue;
    }

    public void setStartAnimatorValue(int startAnimatorValue) {
        this.startAnimatorValue = startAnimatorValue;
    }

    public int getEndAnimatorValue() {
        return endAnimatorValue;
    }

    public void setEndAnimatorValue(int endAnimatorValue) {
        this.endAnimatorValue = endAnimatorValue;
    }

    public int getScrollHeight() {
        return scrollHeight;
    }

    public void setScrollHeight(int scrollHeight) {
        this.scrollHeight = scrollHeight;
    }

    public boolean isFrom() {
        return from;
    }

    public void setFrom(boolean from) {
        this.from = from;
    }

    public boolean isUp() {
        return isUp;
    }

    public void setUp(boolean up) {
        isUp = up;
    }
}
