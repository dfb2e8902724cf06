/*
 * A fragment that lists customised bus lines for one status, which it reads from its arguments. It
 * asks CustomizeBusViewModel for the list and shows the result in BusAdapter. Pull-to-refresh
 * repeats the same request. Tapping a row opens BuyTicketMapActivity with that row passed under
 * "detail". Use newInstance to supply the status; otherwise the fragment requests status -1.
 */
package com.landario.zuogongjiao.app.ui.bus.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.landario.baselibrary.base.fragment.BaseDbFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.FragmentCustomizBusBinding
import com.landario.zuogongjiao.app.ui.bus.activity.BuyTicketMapActivity
import com.landario.zuogongjiao.app.ui.bus.adapter.BusAdapter
import com.landario.zuogongjiao.app.ui.bus.viewmodel.CustomizeBusViewModel

class CustomizeBusFragment : BaseDbFragment<FragmentCustomizBusBinding>() {

    private val mAdapter = BusAdapter()
    private val mViewModel: CustomizeBusViewModel by viewModels()
    private var mStatus = -1
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setFragment(this)

        // If the arguments or the key are missing, the status falls back to -1.
        mStatus = arguments?.getInt("status", -1) ?: -1
        mDatabind.rv.adapter = mAdapter
        getCustomerList(mStatus)
        mDatabind.refreshLayout.setOnRefreshListener {
            // The refresh indicator stops at once, before the reload finishes, so it never waits
            // for the result.
            mDatabind.refreshLayout.finishRefresh()
            getCustomerList(mStatus)
        }

        // Each tap starts BuyTicketMapActivity with the tapped item put in the intent under
        // "detail". If the fragment is not attached to an activity, the tap is ignored.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            activity?.let {
                it.startActivity(
                    Intent(it, BuyTicketMapActivity::class.java).putExtras("detail" to item)
                )
            }
        }


    }

    private fun getCustomerList(status: Int) {
        // On success the adapter's whole data set is replaced with a copy of the returned list.
        mViewModel.getCustomerList(status, {list->
            mAdapter.setNewInstance(list.toMutableList())

        },{
            // The failure callback only installs the empty-state layout and leaves the current
            // rows unchanged.
            mAdapter.setEmptyView(R.layout.item_line_empty)
        })
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {

    }

    override fun layoutId(): Int = R.layout.fragment_customiz_bus

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    companion object {
        /**
         * The status goes into the arguments Bundle under "status", which is the key initView
         * reads.
         */
        fun newInstance(status: Int): CustomizeBusFragment {
            val fragment = CustomizeBusFragment()
            val bundle = Bundle()
            bundle.putInt("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
