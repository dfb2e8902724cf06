/*
 * Binds banner entries of ADInfo to image pages for the Banner library. onCreateHolder inflates
 * item_banner per page, and onBindView loads ad_picture through loadBigAndErr, with
 * R.mipmap.banner as the error image.
 */
package com.landario.zuogongjiao.app.widget.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.loadBigAndErr
import com.landario.zuogongjiao.app.ui.home.model.ADInfo
import com.youth.banner.adapter.BannerAdapter

class ImageAdapter(
    context: Context,
    mData: MutableList<ADInfo>?
) : BannerAdapter<ADInfo, ImageAdapter.BannerViewHolder>(mData) {

    private val mContext: Context = context

    override fun onBindView(holder: BannerViewHolder?, data: ADInfo?, position: Int, size: Int) {
        // A null entry or null picture becomes "", so both cases show the bundled banner image
        // instead of attempting a load.
        val imagePath: String = data?.ad_picture ?: ""
        if (imagePath.isEmpty()) {
            holder?.imageView?.loadBigAndErr(R.mipmap.banner, R.mipmap.banner)
        } else {
            holder?.imageView?.loadBigAndErr(imagePath, R.mipmap.banner)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.item_banner,parent,false)
        return BannerViewHolder(v)
    }



    /**
     * Holds the single ImageView of item_banner, looked up once when the holder is created.
     */
    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.image)

    }

}
