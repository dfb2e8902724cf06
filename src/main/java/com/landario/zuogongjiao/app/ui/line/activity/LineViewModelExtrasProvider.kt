/*
 * Supplies ViewModel creation extras, taking them from the optional producer first and falling
 * back to the activity's default extras.
 */
package com.landario.zuogongjiao.app.ui.line.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class LineViewModelExtrasProvider(
    private val extrasProducer: (Function0<CreationExtras>)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    @Override
    public override fun invoke(): CreationExtras {
        var extras: CreationExtras? = extrasProducer?.invoke()
        // Covers both a missing producer and a producer that returns null.
        if (extras == null) {
            extras = activity.defaultViewModelCreationExtras
        }
        return extras
    }
}
