/* Stand-in for the Tanx SDK's shake interaction view contract: load it, and hear when the phone is shaken. */
package com.alimm.tanx.core.ad.ad.template.rendering.splash.shake;

public interface IShakeView {
    void load(InteractiveCallback callback, float threshold, boolean full);

    interface InteractiveCallback {
        void onShake();
    }
}
