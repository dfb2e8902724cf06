// Stand-in for the Lanmevik media SDK (Panda): one ad position: its provider, slot type, position id and weight.
package com.lanmevik.media.data;

public class YTPositionNewData {
    public String positionId;
    public String provider;
    public String type;
    public int weight;
}
