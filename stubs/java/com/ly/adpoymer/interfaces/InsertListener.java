// Stand-in for the LY ad aggregation SDK (com.ly.adpoymer): the Insert ad callbacks.
package com.ly.adpoymer.interfaces;

public interface InsertListener {
    void onAdFailed(String msg);
}
