// Stand-in for the AdHub SDK (com.hubcloud.adhubsdk): a loaded native ad (never handed out here: no ad).
package com.hubcloud.adhubsdk;

import android.view.View;

import com.hubcloud.adhubsdk.internal.network.ServerResponse;

import java.util.List;

public interface NativeAdResponse {
    View getNativeInfoListView();

    List<?> getImageUrls();

    ServerResponse.AdLogoInfo getAdUrl();

    ServerResponse.AdLogoInfo getlogoUrl();
}
