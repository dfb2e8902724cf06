// Stand-in for the Reaper ad SDK (com.norrinix.loader): a banner slot request (width in dp, dislike button).
package com.norrinix.loader.adspace;

public class ReaperBannerPositionAdSpace extends ReaperAdSpace {
    private int width;
    private boolean showDislike;

    public ReaperBannerPositionAdSpace(String adSpaceId) {
        super(adSpaceId);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void showDislikeView(boolean show) {
        this.showDislike = show;
    }
}
