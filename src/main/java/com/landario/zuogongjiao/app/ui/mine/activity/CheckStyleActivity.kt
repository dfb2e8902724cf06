/*
 * Shows a screen for switching between the default style and the care style, and saves the choice
 * as the APP_STYLE boolean through MMKVUtil. initView reads that flag once and sets the two option
 * views, their texts and their check icons to match it. changeUI then rewrites the same six views
 * and stores the new flag. Every block sets the six views to one of two mirrored states, so a new
 * view must be added to all four blocks.
 */
package com.landario.zuogongjiao.app.ui.mine.activity

import android.os.Bundle
import android.view.View
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.canSelect
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityCheckStyleBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.util.MMKVUtil

/**
 * @descript : 切换版本至关怀版页面
 */
class CheckStyleActivity :BaseDbActivity<ActivityCheckStyleBinding>(){

    override fun layoutId(): Int {
        return R.layout.activity_check_style
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Hands this instance to the binding's activity variable; changeUI is documented as the
        // data binding click handler.
        mDatabind.activity = this
        whiteStatusBarStyle()
        mDatabind.root.tvTitle.text = resources.getString(R.string.tv_style_check)
        mDatabind.root.ivBack.setOnClickListener {
            finish()
        }
        // False means the default style; true is written only by changeUI's care branch.
        if(!MMKVUtil.decodeBoolean("APP_STYLE")){
            mDatabind.viewDef.canSelect(true)
            mDatabind.tvChangeDef.canSelect(false)
            mDatabind.ivStyleSelect.visible()
            mDatabind.viewCare.canSelect(false)
            mDatabind.tvChangeCare.canSelect(true)
            mDatabind.ivCareStyleSelect.gone()
        }else{
            mDatabind.viewDef.canSelect(false)
            mDatabind.tvChangeDef.canSelect(true)
            mDatabind.ivStyleSelect.gone()
            mDatabind.viewCare.canSelect(true)
            mDatabind.tvChangeCare.canSelect(false)
            mDatabind.ivCareStyleSelect.visible()
        }
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    /**
     * DataBindin点击改变用户风格
     */
    fun changeUI(view: View){
        when(view.id){
            R.id.tv_change_care->{
                // Acts only while tvChangeCare.isSelected is true, so any other tap changes
                // nothing. The state set here is the same as initView's else branch.
                if (mDatabind.tvChangeCare.isSelected){
                    mDatabind.viewDef.canSelect(false)
                    mDatabind.tvChangeDef.canSelect(true)
                    mDatabind.ivStyleSelect.gone()
                    mDatabind.viewCare.canSelect(true)
                    mDatabind.tvChangeCare.canSelect(false)
                    mDatabind.ivCareStyleSelect.visible()
                    //保存关怀版标识
                    MMKVUtil.encode("APP_STYLE",true)
                }

            }
            R.id.tv_change_def->{
                // Same check for the default text; this state matches initView's first branch.
                if (mDatabind.tvChangeDef.isSelected){
                    mDatabind.viewDef.canSelect(true)
                    mDatabind.tvChangeDef.canSelect(false)
                    mDatabind.ivStyleSelect.visible()
                    mDatabind.viewCare.canSelect(false)
                    mDatabind.tvChangeCare.canSelect(true)
                    mDatabind.ivCareStyleSelect.gone()
                    //保存默认版标识
                    MMKVUtil.encode("APP_STYLE",false)
                }
            }
        }
    }


    override fun createObserver() {

    }
}
