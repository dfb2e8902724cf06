/*
 * Returns the captured fragment itself, to serve as the ViewModel store owner.
 */
package com.landario.zuogongjiao.app.ui.home

import androidx.fragment.app.Fragment

public class EventViewModelFragmentSelfLambda(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
