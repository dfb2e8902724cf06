/*
 * Supplies ViewModel creation extras, preferring the given producer and otherwise falling back to
 * the host activity's defaults.
 */
package com.landario.zuogongjiao.app.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityCreationExtrasLambda(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    /**
     * requireActivity throws if the fragment is not attached when no producer is given.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
