/*
 * Fragment base that inflates a data binding of type DB as its view and drops it when the view is
 * destroyed.
 */
package com.landario.baselibrary.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.landario.baselibrary.ext.inflateWithGeneric

abstract class BaseDbFragment<DB : ViewDataBinding> : BaseFragment() {


    private var _binding: DB? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    val mDatabind: DB
        get() = _binding!!

    override fun layoutId(): Int {
        // Never used, because onCreateView below does not inflate by layout id.
        return 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateWithGeneric(this, inflater, container, false)
        return mDatabind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so views are not held after the fragment's view is gone.
        _binding = null
    }
}
