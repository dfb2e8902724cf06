// Stand-in for the Lanmevik media SDK (Panda): the app's ad settings made from the server's response.
package com.lanmevik.media.data;

import java.util.ArrayList;
import java.util.List;

public class YTAdMsgData {
    public YTAdAppData adAppData = new YTAdAppData();
    public List<YTPositionNewData> ytPositionDataNewList = new ArrayList<>();
    public String cityCode;
}
