// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): how one ad of a slot reports back to the slot's controller.
package com.dordevel.ffadsdk.FFCore.Interface;

import com.dordevel.ffadsdk.FFCore.FFAdError;

public interface FFBaseListener {
    void adLoadSuccess();

    void adError(FFAdError err);

    void adChangeNext(FFAdError err);
}
