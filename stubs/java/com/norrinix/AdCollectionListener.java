// Stand-in for the Reaper ad SDK (com.norrinix): the answer of an aggregated slot.
package com.norrinix;

import java.util.List;

public interface AdCollectionListener {
    void onAdSuccess(ReaperAdSense reaperAdSense, List<AdInfo> adList);
}
