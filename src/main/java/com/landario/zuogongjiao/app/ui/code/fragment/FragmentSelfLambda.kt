/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.landario.zuogongjiao.app.ui.code.fragment

import androidx.fragment.app.Fragment

class FragmentSelfLambda(private val fragment: Fragment) : () -> Fragment{
    override fun invoke(): Fragment {
        return fragment
    }
}
