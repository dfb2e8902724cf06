/*
 * Returns the ViewModelStore of the owner from the Lazy, resolving that owner on the first call.
 */
package com.landario.zuogongjiao.app.ui.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

public class HomeViewModelOwnerStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
