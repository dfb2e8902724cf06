/*
 * Produces CreationExtras for a view model that is held in the fragment's host activity.
 */
package com.landario.zuogongjiao.app.ui.code.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasLambda(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras{
    override fun invoke(): CreationExtras {
        // When no producer is given, the activity's default extras are used; requireActivity
        // throws if the fragment is not attached.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
