// Stand-in for Baidu Mobile Ads feeds (com.baidu.mobad.feeds): one loaded feed ad.
package com.baidu.mobad.feeds;

import android.view.View;

public interface NativeResponse {
    void recordImpression(View view);

    void handleClick(View view);
}
