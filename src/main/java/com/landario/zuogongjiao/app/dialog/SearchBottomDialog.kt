/*
 * Bottom sheet search panel that forwards typed text to a caller-supplied search listener. The
 * caller pushes results back through setData, and tapping a result row hands that SearchPoiBean to
 * the item listener. Both listeners are optional nullable fields, so events that arrive before
 * they are set are ignored.
 */
package com.landario.zuogongjiao.app.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.searchFlow
import com.landario.zuogongjiao.app.ui.search.adapter.SearchPoiAdapter
import com.landario.zuogongjiao.sdklibrary.gaode.SearchPoiBean
import com.lxj.xpopup.core.BottomPopupView

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 底部搜索 */
class SearchBottomDialog(context: Context, title: String, private var address: String = "") :
    BottomPopupView(context) {

    private var titleName = title

    private var searchAdapter = SearchPoiAdapter()

    private var addSearchListener: ((value: String) -> Unit)? = null
    private var onItemClickListener: ((item: SearchPoiBean) -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        val etSearch = findViewById<EditText>(R.id.et_search)
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Fires after every edit with the full current text.
            override fun afterTextChanged(s: Editable?) {
                addSearchListener?.invoke(s.toString())
            }
        })
        // Each value searchFlow emits is also sent to the listener. Collection runs in the popup's
        // lifecycleScope and ends when that scope is cancelled.
        etSearch.searchFlow().onEach {
            addSearchListener?.invoke(it)
        }.launchIn(lifecycleScope)

        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = titleName
        // A non-empty address replaces the search field's hint; an empty one keeps the layout's
        // hint.
        if (address.isNotEmpty()) {
            findViewById<EditText>(R.id.et_search).hint = address
        }

        initRv()
    }

    private fun initRv() {
        val recyclerView = findViewById<RecyclerView>(R.id.rv)
        recyclerView.adapter = searchAdapter
        // The position is resolved through the adapter, so the item passed on comes from the list
        // last given to setData.
        searchAdapter.setOnItemClickListener { _, _, position ->
            onItemClickListener?.invoke(searchAdapter.getItem(position))
        }
    }

    fun addSearchListener(addSearchListener: ((value: String) -> Unit)) {
        this.addSearchListener = addSearchListener
    }

    fun onItemClickListener(onItemClickListener: ((item: SearchPoiBean) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }

    fun setTitle(title: String) {
    }

    fun setData(list: List<SearchPoiBean>) {
        // Copies the list into a new mutable list, so the adapter holds its own list rather than
        // the caller's.
        searchAdapter.setNewInstance(list.toMutableList())
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_search_bottom_view
    }

}
