/*
 * Walks the user through three levels of regions fetched with viewModel.getRegin. One list view
 * swaps between three adapters, one per level, and a header strip shows the names chosen so far.
 * mTabIndex decides which level getData loads, so it is set before each getData call. Picking a
 * level-one or level-two item loads that item's children by its code; a level-three tap reports
 * all three picks and dismisses. Tapping the first or second header slot steps back to that level
 * and reloads it.
 */
package com.landario.zuogongjiao.app.ui.buycard.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setVisibleOrInvisible
import com.landario.zuogongjiao.app.ui.buycard.bean.ReginBean
import com.landario.zuogongjiao.app.ui.buycard.viewmodel.AddAddressViewModel
import com.lxj.xpopup.core.BottomPopupView

class SelectReginDialog(context: Context, val viewModel: AddAddressViewModel) :
    BottomPopupView(context) {

    private val mAdapter01 = ItemAdapter()
    private val mTopAdapter = TopAdapter()
    private val mAdapter02 = ItemAdapter()
    private val mAdapter03 = ItemAdapter()
    /**
     * Receives three items in level order, and only after a level-three tap with both earlier
     * levels chosen.
     */
    private var mOnSelectedListener: ((List<ReginBean>) -> Unit)? = null

    // 0 — 一级  1 — 二级  2 — 三级
    private var mTabIndex = 0
    /**
     * Kept as a field so the getData callbacks can change which adapter the single list shows.
     */
    private var rv: RecyclerView? = null

    fun setOnSelectedListener(l: (List<ReginBean>) -> Unit) {
        mOnSelectedListener = l
    }

    /**
     * Holds the pick for one level; its code feeds the next level's load, and both earlier picks
     * must be set before a result is delivered.
     */
    private var mProvine: ReginBean? = null
    private var mCity: ReginBean? = null
    private var mDistrict: ReginBean? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.rvTop).adapter = mTopAdapter
        // One header slot per level; an empty string hides that slot's text and its view in
        // TopAdapter.
        mTopAdapter.setNewInstance(mutableListOf("请选择", "", ""))
        rv = findViewById<RecyclerView>(R.id.rv)
        rv?.adapter = mAdapter01

        mTopAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    mTabIndex = 0
                    // Going back to level one resets the header so the later slots are hidden
                    // again.
                    mTopAdapter.setNewInstance(mutableListOf("请选择", "", ""))
                    getData()
                }

                1 -> {
                    mTabIndex = 1
                    // Reloads the cities under the stored province; if no province was picked yet,
                    // the header changes but nothing is fetched.
                    mTopAdapter.setNewInstance(mutableListOf(mProvine?.name ?: "", mCity?.name ?: "", ""))
                    mProvine?.let {
                        getData(it.code)
                    }

                }
            }
        }
        mAdapter01.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter01.getItem(position)
            // A new province blanks both later header slots.
            mTopAdapter.setNewInstance(mutableListOf(item.name, "","",))
            // mTabIndex has to change before getData, so that this call loads level two with the
            // item's code.
            mTabIndex = 1
            mProvine = item
            getData(item.code)
        }
        mAdapter02.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter02.getItem(position)
            // Writes into the header's backing list and then redraws it, which keeps the province
            // name in slot 0.
            mTopAdapter.data[1] = item.name
            mTopAdapter.notifyDataSetChanged()
            mTabIndex = 2
            mCity = item
            getData(item.code)
        }
        mAdapter03.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter03.getItem(position)
            mTopAdapter.data[2] = item.name
            mTopAdapter.notifyDataSetChanged()
            mDistrict = item
            // The null checks below return without reporting or dismissing if an earlier level has
            // not been picked.
            mTabIndex = 3
            mProvine ?: return@setOnItemClickListener
            mCity ?: return@setOnItemClickListener
            // mDistrict was set just above, and the two returns cover the other values, so none of
            // these !! can fail here.
            mOnSelectedListener?.invoke(listOf(mProvine!!, mCity!!, mDistrict!!))
            dismiss()
        }
        // The first load runs with mTabIndex 0, so the top level is shown when the dialog opens.
        getData()
    }


    /**
     * Moves the first element that matches to index 0 in place, keeps the other elements in order
     * and returns the same list. An index of 0, or -1 when nothing matches, leaves the list
     * unchanged; for example, [A, B, C] with C matching becomes [C, A, B].
     */
    private fun <T> MutableList<T>.moveFirstMatchToFront(predicate: (T) -> Boolean): MutableList<T> {
        val index = indexOfFirst(predicate)
        if (index > 0) {
            add(0, removeAt(index))
        }
        return this
    }

    /**
     * Loads the children of parentCode for the level in mTabIndex and shows them when the callback
     * runs; level 0 calls getRegin without parentCode, so the default is not passed on.
     */
    private fun getData(parentCode: String = "0000") {
        when (mTabIndex) {
            0 -> {
                viewModel.getRegin {
                    // Reorders a copy of the result, so the list handed over by the view model is
                    // not modified.
                    mAdapter01.setNewInstance(it.toMutableList().moveFirstMatchToFront {
                        it.name == "河北省"
                    })
                    // The adapter is swapped only when data arrives, so the previous level stays
                    // on screen until then.
                    rv?.adapter = mAdapter01

                }
            }

            1 -> {
                viewModel.getRegin(parentCode) {
                    mAdapter02.setNewInstance(it.toMutableList().moveFirstMatchToFront {
                        it.name == "邯郸市"
                    })
                    rv?.adapter = mAdapter02
                }
            }

            else -> {
                viewModel.getRegin(parentCode) {
                    mAdapter03.setNewInstance(it.toMutableList())
                    rv?.adapter = mAdapter03
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_regin
    }

    private class ItemAdapter :
        BaseQuickAdapter<ReginBean, BaseViewHolder>(R.layout.dialog_select_regin_rv_item) {

        override fun convert(holder: BaseViewHolder, item: ReginBean) {
            holder.setText(R.id.tvName, item.name)
        }
    }

    private class TopAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.dialog_select_regin_rv_item_top) {

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<TextView>(R.id.tvName).apply {
                text = item
                // An empty slot hides both the name and the view beneath it.
                setVisibleOrInvisible(item.isNotEmpty())
            }
            holder.getView<View>(R.id.view).apply {
                setVisibleOrInvisible(item.isNotEmpty())
            }
        }
    }

}
