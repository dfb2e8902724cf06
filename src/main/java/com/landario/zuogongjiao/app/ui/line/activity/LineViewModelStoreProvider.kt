/*
 * Callback that returns the activity's ViewModelStore each time it is invoked, for code that
 * expects a store supplier.
 */
package com.landario.zuogongjiao.app.ui.line.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LineViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    @Override
    public override fun invoke(): ViewModelStore = activity.viewModelStore
}
