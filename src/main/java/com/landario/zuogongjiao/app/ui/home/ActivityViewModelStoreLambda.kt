/*
 * Yields the host activity's ViewModelStore, so ViewModels obtained through it share the
 * activity's scope.
 */
package com.landario.zuogongjiao.app.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class ActivityViewModelStoreLambda(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
