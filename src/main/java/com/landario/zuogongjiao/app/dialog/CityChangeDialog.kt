/*
 * Centred popup that shows a title and a city name and reports the user's answer through the
 * cancel or confirm callback. Both buttons dismiss the popup first and then run their callback.
 */
package com.landario.zuogongjiao.app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView

/**
 * 城市切换弹窗
 */
@SuppressLint("ViewConstructor")
class CityChangeDialog(
    var title: String,
    var cityName:String,
    context: Context,
    val cancel:()->Unit,
    val confirm:()->Unit
) :
    CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // The text is copied from title and cityName when the popup is created, so later changes
        // to those properties are not shown.
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_city_name).text = cityName
        findViewById<View>(R.id.view_cancel).setOnSingleClickListener {
            dismiss()
            cancel.invoke()
        }
        findViewById<View>(R.id.view_confirm).setOnSingleClickListener {
            dismiss()
            confirm.invoke()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_change_city
    }
}
