/*
 * Supplies the CreationExtras for a ViewModel lookup as a no-argument function, touching the owner
 * only through its Lazy, so the owner is resolved when first needed.
 */
package com.landario.zuogongjiao.app.ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * When extrasProducer is given, its result is always used, because it cannot return null, and
 * ownerDelegate is never read.
 */
public class EventViewModelOwnerCreationExtrasLambda(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    /**
     * Explicit extras first, then the owner's default extras, else CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
