/*
 * Shows submitted pictures read-only, in the same item layout PictureAdapter uses, with the delete
 * button, placeholder view and group hidden. Each picture is loaded from k1 with Glide, and k0 is
 * shown as its name. Tapping a picture opens a large-image viewer.
 */
package com.landario.zuogongjiao.app.ui.buycard.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.invisible
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ui.buycard.bean.ViewCheckMessageBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader

/**
 * activity is kept only to build the image viewer popup when a picture is tapped.
 */
class ViewPictureAdapter(var activity: Activity) : BaseQuickAdapter<ViewCheckMessageBean.PicMsgDTOBean, BaseViewHolder>(R.layout.rv_item_info_check_picture) {
    override fun convert(holder: BaseViewHolder, item: ViewCheckMessageBean.PicMsgDTOBean) {
        val group = holder.getView<Group>(R.id.group)
        val ivDel = holder.getView<ImageView>(R.id.ivDel)
        ivDel.setVisibleOrGone(false)

        holder.setText(R.id.tvName, item.k0)

        val ivBg = holder.getView<ImageView>(R.id.ivBg)
        invisible(ivBg)

        val view = holder.getView<View>(R.id.view)
        val iv = holder.getView<ImageView>(R.id.iv)
        invisible(view)
        visible(iv)
        // Loading with the application context ties the request to the app's lifetime rather than
        // to this screen.
        Glide.with(MyApplication.mContext).load(item.k1).into(iv)
        gone(group)

        iv.setOnClickListener {//显示查看大图弹窗
            // iv is the source view the viewer opens from, and the same k1 string gives the image
            // it shows.
            XPopup.Builder(activity).asImageViewer(iv, item.k1, SmartGlideImageLoader()).show()
        }
    }

}
