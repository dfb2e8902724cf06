// Stand-in for the Kaijia ad SDK (com.kaijia.adsdk): one loaded native ad and its view.
package com.kaijia.adsdk.bean;

import android.view.View;

public interface ModelAdResponse {
    View getView();
}
