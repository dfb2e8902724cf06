// Stand-in for the Beltezo media SDK (Panda): one ad position with each provider's position id.
package com.beltezo.medialib.data;

public class PandaPositionData {
    public String id;
    public String FFPositionId;
    public String CDNPositionId;
}
