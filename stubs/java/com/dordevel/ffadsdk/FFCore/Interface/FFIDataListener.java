// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the answer to a slot's configuration request.
package com.dordevel.ffadsdk.FFCore.Interface;

import com.dordevel.ffadsdk.FFCore.FFAdError;
import com.dordevel.ffadsdk.FFCore.Model.FFAdModel;

public interface FFIDataListener {
    void dataSuccess(FFAdModel adData);

    void dataError(FFAdError err);
}
