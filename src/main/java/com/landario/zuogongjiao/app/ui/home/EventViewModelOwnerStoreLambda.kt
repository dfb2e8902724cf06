/*
 * Returns the ViewModelStore of the owner held in a Lazy, whose first read resolves the owner and
 * whose later reads reuse it.
 */
package com.landario.zuogongjiao.app.ui.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

public class EventViewModelOwnerStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
