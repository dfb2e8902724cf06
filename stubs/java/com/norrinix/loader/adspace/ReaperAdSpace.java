// Stand-in for the Reaper ad SDK (com.norrinix.loader): an ad slot request.
package com.norrinix.loader.adspace;

public class ReaperAdSpace {
    private final String adSpaceId;

    public ReaperAdSpace(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }

    public String getAdSpaceId() {
        return adSpaceId;
    }
}
