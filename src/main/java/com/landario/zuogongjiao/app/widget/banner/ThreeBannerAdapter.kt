/*
 * Shows ready-made View instances as banner pages by placing each one inside the FrameLayout of an
 * item_three_banner holder. The adapter inflates no page content itself; the caller builds the
 * views and passes them in as the data list.
 */
package com.landario.zuogongjiao.app.widget.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.landario.zuogongjiao.app.R
import com.youth.banner.adapter.BannerAdapter

/**
 * The incoming list is cast to MutableList<View> so that it matches the generic type BannerAdapter
 * expects.
 */
class ThreeBannerAdapter(val context: Context, mData: MutableList<out View>?) :
    BannerAdapter<View, ThreeBannerAdapter.ThreeBannerViewHolder>(mData as MutableList<View>?) {


    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ThreeBannerViewHolder {
        val v =
            LayoutInflater.from(context).inflate(R.layout.item_three_banner, parent, false)
        return ThreeBannerViewHolder(v)
    }
    override fun onBindView(holder: ThreeBannerViewHolder?, data: View, position: Int, size: Int) {
        // Each bind clears fl and detaches data from any previous parent before adding it.
        holder?.fl?.removeAllViews()
        (data.parent as? ViewGroup)?.removeView(data)
        // A View can have only one parent, so adding it while it is still attached to another
        // holder would throw IllegalStateException.
        holder?.fl?.addView(data)
    }


    inner class ThreeBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var fl: FrameLayout = view.findViewById(R.id.fl_root)
    }
}
