/*
 * Lets the user pick a start and an end location for line planning by typing into two text fields,
 * and each field drives an address search in the view model. "start" and "end" StationParam extras
 * prefill the fields, and the "type" extra chooses which field gets focus. Each field's search
 * flow records in viewModel.keyboard which side is being edited. The results observer and the
 * item-click handler both read that value to decide which field and which param to fill. Once both
 * params are set, a click finishes with both as the result; change swaps the texts, the params and
 * the active side.
 */
package com.landario.zuogongjiao.app.ui.line.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.finish
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityGaoLinePlanSearchBinding
import com.landario.zuogongjiao.app.databinding.ItemLineEmptyBinding
import com.landario.zuogongjiao.app.ext.searchFlow
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.line.GaoLineSearchType
import com.landario.zuogongjiao.app.ui.line.adapter.GaoLinePlanningSearchAdapter
import com.landario.zuogongjiao.app.ui.line.model.StationParam
import com.landario.zuogongjiao.app.ui.line.viewmodel.GaoLinePlanningSearchViewModel
import com.landario.zuogongjiao.sdklibrary.gaode.SearchPoiBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GaoLinePlanningSearchActivity: BaseDbActivity<ActivityGaoLinePlanSearchBinding>() {
    private val viewModel: GaoLinePlanningSearchViewModel by viewModels()

    private val adapter = GaoLinePlanningSearchAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setActivity(this)
        whiteStatusBarStyle()
        (if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("start", StationParam::class.java)
        } else {
            intent.getSerializableExtra("start") as? StationParam
        })?.apply {
            startStationParam = this
            // An empty station name shows a fixed placeholder label instead of a blank field.
            mDatabind.tvUserStation.setText(stationName.ifEmpty { "我的位置" })
        }

        (if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("end", StationParam::class.java)
        } else {
            intent.getSerializableExtra("end") as? StationParam
        })?.apply {
            endStationParam = this
            mDatabind.tvUserStationEnd.setText(stationName)
        }


        // A null type leaves focus unchanged, "start" focuses the start field, and every other
        // value focuses the end field.
        when(intent.getStringExtra("type")) {
            null -> {}
            "start" -> mDatabind.tvUserStation.requestFocus()
            else -> mDatabind.tvUserStationEnd.requestFocus()
        }

        initEvent()
        initRv()

    }

    /**
     * These jobs keep the running collections so that initEvent and onDestroy can cancel them.
     */
    private var startFlow: Job? = null
    private var endFlow: Job? = null

    private fun initEvent() {
        // Cancelling first means that calling initEvent again, as change does, never leaves two
        // collectors on the same field.
        startFlow?.cancel()
        endFlow?.cancel()

        startFlow = mDatabind.tvUserStation.searchFlow().onEach {
            // Any emission from either field clears first, and change reads this flag to choose
            // between restarting the listeners and returning a result.
            viewModel.first = false
            viewModel.keyboard = GaoLineSearchType.START
            viewModel.getAddress(it)
        }.launchIn(lifecycleScope)
        endFlow = mDatabind.tvUserStationEnd.searchFlow().onEach {
            viewModel.first = false
            viewModel.keyboard = GaoLineSearchType.END
            viewModel.getAddress(it)
        }.launchIn(lifecycleScope)
    }

    private fun initRv() {
        mDatabind.rv.adapter = adapter
        val emptyBinding = ItemLineEmptyBinding.inflate(layoutInflater, mDatabind.rv, false)
        emptyBinding.tvTip.text = "暂无搜索结果"
        adapter.setEmptyView(emptyBinding.root)
        // Only the side named by viewModel.keyboard is written, because the two when blocks match
        // different values. At most one field and one param change per click.
        adapter.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as SearchPoiBean).apply {
                when (viewModel.keyboard) {
                    GaoLineSearchType.START -> {
                        mDatabind.tvUserStation.setText(address)
                        // An existing param is updated in place, which keeps any of its other
                        // fields. Otherwise a new StationParam is built from the clicked item.
                        if (startStationParam != null) {
                            startStationParam!!.apply {
                                stationName = address
                                lat = latitude
                                lng = longitude
                            }
                        } else {
                            startStationParam = StationParam().apply {
                                stationName = address
                                lat = latitude
                                lng = longitude
                            }
                        }
                    }
                    else -> {}
                }

                when (viewModel.keyboard) {
                    GaoLineSearchType.END -> {
                        mDatabind.tvUserStationEnd.setText(address)
                        if (endStationParam != null) {
                            endStationParam!!.apply {
                                stationName = address
                                lat = latitude
                                lng = longitude
                            }
                        } else {
                            endStationParam = StationParam().apply {
                                stationName = address
                                lat = latitude
                                lng = longitude
                            }
                        }
                    }
                    else -> {}
                }

                // The clicked item is saved before forResult runs. If the other side is still
                // null, the activity stays open so the user can pick it.
                viewModel.saveSearchData(this)
                forResult()
            }
        }
    }

    override fun createObserver() {
        // Null results are ignored. The keyword passed to the adapter comes from whichever field
        // is active when the list arrives.
        viewModel.addressListBean.observe(this) {
            if (it != null) {
                if (viewModel.keyboard == GaoLineSearchType.START) {
                    adapter.setKeyboard(mDatabind.tvUserStation.text.toString())
                }
                if (viewModel.keyboard == GaoLineSearchType.END) {
                    adapter.setKeyboard(mDatabind.tvUserStationEnd.text.toString())
                }
                adapter.setList(it)
            }
        }
    }

    /**
     * The loading hooks are left empty, so this screen shows no loading indicator.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {

    }

    override fun layoutId() = R.layout.activity_gao_line_plan_search


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Each time the window regains focus, the start text is fully selected.
            mDatabind.tvUserStation.selectAll()
        }
    }

    /**
     * This returns true only when both params are non-null. Example: the start param is prefilled
     * from the intent and the user clicks an end result, so both are set and both are handed to
     * the finish helper under "start" and "end".
     */
    private fun forResult(): Boolean {
        if (startStationParam != null && endStationParam != null) {
            finish(this, "start" to startStationParam!!, "end" to endStationParam!!)
            return true
        }
        return false
    }

    /**
     * 交换起点终点
     */
    fun change(view: View) {
        // The swap runs only when both fields have text; otherwise the click does nothing.
        if (mDatabind.tvUserStation.text.isNotEmpty() && mDatabind.tvUserStationEnd.text.isNotEmpty()) {
            val startName = mDatabind.tvUserStation.text.toString()
            val endName = mDatabind.tvUserStationEnd.text.toString()
            mDatabind.tvUserStation.setText(endName)
            mDatabind.tvUserStationEnd.setText(startName)

            // 交换Param
            val tp = startStationParam
            startStationParam = endStationParam
            endStationParam = tp

            // Flipping keyboard keeps the active side matched to the swapped texts, so a later
            // click fills the field the user was editing.
            if (viewModel.keyboard == GaoLineSearchType.START) {
                viewModel.keyboard = GaoLineSearchType.END
            } else {
                viewModel.keyboard = GaoLineSearchType.START
            }

            // 已搜索过则重新监听输入，否则直接返回结果
            if (!viewModel.first) {

                initEvent()

                return
            } else if (forResult()) {
                return
            }

            // This is reached only while first is still true and a param is null, so the activity
            // closes without passing a result.
            finish()
        }
    }

    fun back(view: View) {
        finish()
    }


    /**
     * These stay null until they are prefilled from the intent or set by an item click, and
     * forResult needs both of them.
     */
    private var startStationParam: StationParam? = null

    private var endStationParam: StationParam? = null

    override fun onDestroy() {
        super.onDestroy()
        // Both collections are cancelled and their references cleared when the activity is
        // destroyed.
        startFlow?.cancel()
        endFlow?.cancel()
        startFlow = null
        endFlow = null
    }
}
