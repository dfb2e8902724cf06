/*
 * Event value for a slide of the transfer panel: animation start and end heights, the panel's
 * position band and the slide distance. It also says whether the slide came from the user or from
 * changed content, and whether it came from the bottom.
 */
package com.landario.zuogongjiao.app.bean;

/**
 * 上下滑事件类
 */
public class TransferScrollBean {

    private int startAnimatorValue; //动画开始时的高度
    private int endAnimatorValue; //动画结束时的高度
    /**
     * The initializer of 1 is always replaced, since the only constructor assigns this field.
     */
    private int layoutLocation = 1; //1为屏高之下，2为屏高之间，3为屏高之上
    private int scrollHeight; //滑动的距离，以此来判断是特定距离的上下滑
    private int scrollType; //滑动的类型 1为手动滑动 2为内容改变的上下滑动
    private boolean from; //是否来自底部

    /**
     * Argument order differs from field order: scroll type and the from flag come before
     * scrollHeight, which is last. For example, new TransferScrollBean(0, 300, 2, 1, true, 120)
     * gives heights 0 to 300, band 2, manual type, from the bottom and distance 120.
     */
    public TransferScrollBean(int startAnimatorValue, int endAnimatorValue, int layoutLocation,int scrollType,boolean from,int scrollHeight) {
        this.startAnimatorValue = startAnimatorValue;
        this.endAnimatorValue = endAnimatorValue;
        this.layoutLocation = layoutLocation;
        this.scrollType = scrollType;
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

    public int getLayoutLocation() {
        return layoutLocation;
    }

    public void setLayoutLocation(int layoutLocation) {
        this.layoutLocation = layoutLocation;
    }

    public int getScrollType() {
        return scrollType;
    }

    public void setScrollType(int scrollType) {
        this.scrollType = scrollType;
    }

    public boolean isFrom() {
        return from;
    }

    public void setFrom(boolean from) {
        this.from = from;
    }
}
