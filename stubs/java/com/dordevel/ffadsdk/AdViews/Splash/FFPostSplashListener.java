// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): a splash listener that also learns the splash's style.
package com.dordevel.ffadsdk.AdViews.Splash;

public interface FFPostSplashListener extends FFSplashAdListener {
    void onStyle(String style);
}
