/*
 * Returns the ViewModelStore of the owner held by the lazy delegate, creating that owner on first
 * use.
 */
package com.landario.zuogongjiao.app.ui.code.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore{

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
