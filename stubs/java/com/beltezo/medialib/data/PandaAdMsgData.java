// Stand-in for the Beltezo media SDK (Panda): the app's ad settings made from the server's response.
package com.beltezo.medialib.data;

import java.util.ArrayList;
import java.util.List;

public class PandaAdMsgData {
    public PandaAdAppData adAppData = new PandaAdAppData();
    public List<PandaPositionData> pandaPositionDataList = new ArrayList<>();
    public String cityCode;
}
