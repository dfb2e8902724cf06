/*
 * Returns the host activity's default ViewModel factory, so ViewModels are built the way the
 * activity would build them.
 */
package com.landario.zuogongjiao.app.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class ActivityViewModelFactoryLambda(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
