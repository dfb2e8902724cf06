// Stand-in for the Reaper ad SDK (com.norrinix.loader): a splash slot request (size, countdown, timeout).
package com.norrinix.loader.adspace;

public class ReaperSplashAdSpace extends ReaperAdSpace {
    private int adViewWidth;
    private int adViewHeight;
    private int skipTime;
    private long timeout;

    public ReaperSplashAdSpace(String adSpaceId) {
        super(adSpaceId);
    }

    public int getAdViewWidth() { return adViewWidth; }
    public void setAdViewWidth(int adViewWidth) { this.adViewWidth = adViewWidth; }
    public int getAdViewHeight() { return adViewHeight; }
    public void setAdViewHeight(int adViewHeight) { this.adViewHeight = adViewHeight; }
    public int getSkipTime() { return skipTime; }
    public void setSkipTime(int skipTime) { this.skipTime = skipTime; }
    public long getTimeout() { return timeout; }
    public void setTimeout(long timeout) { this.timeout = timeout; }
}
