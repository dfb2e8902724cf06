/*
 * Returns the host activity's default view model factory, looked up each time it is invoked.
 */
package com.landario.zuogongjiao.app.ui.code.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda(private val fragment: Fragment): () -> ViewModelProvider.Factory{

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached to an activity at call time.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
