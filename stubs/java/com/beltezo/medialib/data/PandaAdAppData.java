// Stand-in for the Beltezo media SDK (Panda): the app ids of the two ad providers (FF and CDN).
package com.beltezo.medialib.data;

public class PandaAdAppData {
    public String ffAppId;
    public String cdnAppId;
}
