// Stand-in for the Reaper ad SDK (com.norrinix.loader): a banner slot request (width in dp, template size, dislike button).
package com.norrinix.loader.adspace;

public class ReaperBannerPositionAdSpace extends ReaperAdSpace {
    private int width;
    private boolean showDislike;

    private AdSize adSize;

    public ReaperBannerPositionAdSpace(String adSpaceId) {
        super(adSpaceId);
    }

    public ReaperBannerPositionAdSpace(String adSpaceId, AdSize adSize) {
        super(adSpaceId);
        this.adSize = adSize;
    }

    /** The banner's template: size and layout of text and picture. */
    public enum AdSize {
        AD_SIZE_W600xH150_L_TEXT_R_PICTURE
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
