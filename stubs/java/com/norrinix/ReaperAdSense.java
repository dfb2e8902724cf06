// Stand-in for the Reaper ad SDK (com.norrinix): one ad source of a slot (unit id, request id, weight, priority) and the state the
// aggregation reads from it.
package com.norrinix;

public class ReaperAdSense {
    public String unitId;
    public String requestId;
    public String weight;
    public int priority;
    private ReaperAdSense parent;
    private int callParallelPriority;
    private boolean hold;
    private boolean biddingType;
    private boolean preload;
    private int adType;
    private int biddingPrice;

    public void setParent(ReaperAdSense parent) {
        this.parent = parent;
    }

    public int getCallParallelPriority() {
        return callParallelPriority;
    }

    public void setCallParallelPriority(int callParallelPriority) {
        this.callParallelPriority = callParallelPriority;
    }

    public void clear() {
        parent = null;
    }

    public boolean isCollection() {
        return false;
    }

    public int getAdType() {
        return adType;
    }

    public int getBiddingPrice() {
        return biddingPrice;
    }

    public boolean isHold() {
        return hold;
    }

    public boolean isBiddingType() {
        return biddingType;
    }

    public boolean isPreload() {
        return preload;
    }
}
