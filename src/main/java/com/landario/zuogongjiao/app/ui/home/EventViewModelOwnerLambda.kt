/*
 * Forwards to the wrapped owner producer without caching, so each invoke calls the producer again.
 */
package com.landario.zuogongjiao.app.ui.home

import androidx.lifecycle.ViewModelStoreOwner

public class EventViewModelOwnerLambda(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
