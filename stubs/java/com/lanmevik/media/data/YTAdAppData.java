// Stand-in for the Lanmevik media SDK (Panda): each provider's app id (Kaijia, Fengxing, Guangdian Maomao).
package com.lanmevik.media.data;

public class YTAdAppData {
    public String kjAppId;
    public String fxAppId;
    public String gdmmAppId;
}
