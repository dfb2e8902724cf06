/*
 * Returns the host activity's ViewModelStore on each call; requireActivity throws while the
 * fragment is detached.
 */
package com.landario.zuogongjiao.app.ui.code.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(private val fragment: Fragment) : () -> ViewModelStore{

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
