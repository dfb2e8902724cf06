/*
 * Callback that returns the activity's default ViewModel factory, read at each call, for code that
 * needs a factory supplier.
 */
package com.landario.zuogongjiao.app.ui.line.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LineViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    @Override
    public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
