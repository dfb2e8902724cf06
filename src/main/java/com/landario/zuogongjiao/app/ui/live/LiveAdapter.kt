/*
 * Binds each column group to a row that shows its type name and a four-column grid of its child
 * columns. When a child is clicked, the click goes first to the optional listener set from
 * outside, then to the shared column click handler, using the context given through setContext.
 */
package com.landario.zuogongjiao.app.ui.live

import android.content.Context
import android.content.pm.PackageManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.home.adapter.ColumAdapterUtils
import com.landario.zuogongjiao.app.ui.home.model.ColumnBean
import com.landario.zuogongjiao.app.ui.home.model.ColumnListBean
import com.landario.zuogongjiao.app.ui.mine.adapter.ColumnOtherAdapter

class LiveAdapter : BaseQuickAdapter<ColumnListBean, BaseViewHolder>(R.layout.item_live) {
    /**
     * Optional; when it is unset, child clicks still reach the shared handler.
     */
    private var mOnChildColumnClickListener: ((ColumnBean) -> Unit)? = null
    fun setOnChildColumnClickListener(l: (ColumnBean) -> Unit) {
        this.mOnChildColumnClickListener = l
    }

    /**
     * Must be set before any child item is clicked, because the click handler dereferences it with
     * !!.
     */
    private var mContext: Context? = null
    fun setContext(context: Context) {
        this.mContext = context
    }

    /**
     * 判断APP是否安装
     */
    private fun isAppInstalled(pkname: String): Boolean {
        // Stays false when getPackageInfo throws NameNotFoundException, so a package the package
        // manager does not know reports false; it uses the adapter's own context, not mContext.
        var installed = false
        try {
            context.packageManager.getPackageInfo(pkname, 0);
            installed = true;
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return installed
    }

    override fun convert(holder: BaseViewHolder, item: ColumnListBean) {
        holder.setText(R.id.tv_name, item.column_type)
        var rvRight = holder.getView<RecyclerView>(R.id.rv)
        // A new four-column grid and child adapter are built on every bind, so a recycled row
        // never keeps the previous group's items or click listener.
        rvRight.layoutManager = GridLayoutManager(rvRight.context, 4)
        var adapter = ColumnOtherAdapter()
        rvRight.adapter = adapter
        adapter.setNewInstance(item.column_list)
        adapter.setOnItemClickListener { _, _, position ->
            val columnBean = adapter.getItem(position) as ColumnBean
            //点击事件回调，并使用通用点击事件
            mOnChildColumnClickListener?.invoke(columnBean)
            ColumAdapterUtils.onColumClick(mContext!!, columnBean)
        }
    }
}
