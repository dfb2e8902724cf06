/*
 * Gives the factory for a lazily resolved owner, using its default factory when it implements
 * HasDefaultViewModelProviderFactory and the fragment's default otherwise.
 */
package com.landario.zuogongjiao.app.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

public class HomeViewModelOwnerFactoryLambda(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    /**
     * The owner is read from the Lazy, so the first call resolves it.
     */
    override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value
        .let { owner -> (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
        ?: fragment.defaultViewModelProviderFactory
}
