/*
 * A compound view that inflates widget_address into itself and switches between two states: an
 * "add" prompt row with the unselected icon, or a detail row with the selected icon.
 * setSelectStatus shows the prompt row. setAddressDetail fills the name, phone and address fields.
 * setSelfAddress puts one text into the name field and hides the phone and address fields. The
 * three view fields are assigned in init from every constructor, so any setter can be called once
 * construction has finished.
 */
package com.landario.zuogongjiao.app.ui.buycard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.load

class AddressView : FrameLayout {

    private lateinit var llAdd: LinearLayout
    private lateinit var llDetail: LinearLayout
    private lateinit var iv: ImageView

    /**
     * Every constructor ends in init, so the lateinit views are assigned whichever overload is
     * used.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // With attachToRoot set to true, this FrameLayout becomes the parent of the inflated
        // layout, so the findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.widget_address, this, true)
        llAdd = findViewById(R.id.llAdd)
        llDetail = findViewById(R.id.llDetail)
        iv = findViewById(R.id.ivIcon)
    }

    fun setAddressDetail(name: String?, phone: String?, address: String?) {
        iv.load(R.mipmap.ic_address_select)
        llAdd.gone()
        llDetail.visible()
        llDetail.findViewById<TextView>(R.id.tvName)?.text = name
        llDetail.findViewById<TextView>(R.id.tvPhone)?.text = phone
        llDetail.findViewById<TextView>(R.id.tvAddress)?.text = address
        // Phone and address are shown again because an earlier setSelfAddress call on this same
        // view may have hidden them.
        llDetail.findViewById<TextView>(R.id.tvPhone)?.visible()
        llDetail.findViewById<TextView>(R.id.tvAddress)?.visible()
    }

    fun setSelectStatus() {
        iv.load(R.mipmap.ic_address_unselect)
        llAdd.visible()
        llDetail.gone()
    }

    fun setSelfAddress(selfAddress: String?) {
        iv.load(R.mipmap.ic_address_select)
        llAdd.gone()
        llDetail.visible()
        llDetail.findViewById<TextView>(R.id.tvName)?.text = selfAddress
        // Only the name field stays visible here, so the single self address text reads as the
        // whole detail.
        llDetail.findViewById<TextView>(R.id.tvPhone)?.gone()
        llDetail.findViewById<TextView>(R.id.tvAddress)?.gone()
    }

}
