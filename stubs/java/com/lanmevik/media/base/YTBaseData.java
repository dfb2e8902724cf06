// Stand-in for the Lanmevik media SDK (Panda): the base of the SDK's request models.
package com.lanmevik.media.base;

import java.io.Serializable;

public class YTBaseData implements Serializable {
}
