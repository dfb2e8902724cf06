/*
 * Casts whatever the producer returns to a ViewModelStoreOwner.
 */
package com.landario.zuogongjiao.app.ui.code.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerLambda(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        // A null result throws NullPointerException, and a non-owner result throws
        // ClassCastException.
        return ownerProducer() as ViewModelStoreOwner
    }
}
