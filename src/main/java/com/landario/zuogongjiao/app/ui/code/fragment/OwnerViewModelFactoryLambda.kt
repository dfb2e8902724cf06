/*
 * Chooses the view model factory for an owner that is resolved lazily.
 */
package com.landario.zuogongjiao.app.ui.code.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactoryLambda(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {


    override fun invoke(): ViewModelProvider.Factory {
        // The owner's default factory is used when the owner implements
        // HasDefaultViewModelProviderFactory; otherwise the fragment's own default factory is
        // returned. Reading value resolves the owner first.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
