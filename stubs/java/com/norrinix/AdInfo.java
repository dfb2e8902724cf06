// Stand-in for the Reaper ad SDK (com.norrinix): one loaded ad.
package com.norrinix;

public class AdInfo {
    private int contentType;

    /** The kind of creative (4 is a video). */
    public int getContentType() {
        return contentType;
    }
}
