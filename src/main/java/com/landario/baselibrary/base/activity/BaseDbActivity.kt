/*
 * Activity base that inflates a data binding of type DB and hands its root to BaseActivity as the
 * content view. mDatabind is therefore assigned before initView runs. It can also show a
 * permission message as a top popup.
 */
package com.landario.baselibrary.base.activity

import android.view.View
import androidx.databinding.ViewDataBinding
import com.landario.baselibrary.base.NotificationMsgPopup
import com.landario.baselibrary.ext.inflateWithGeneric
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseDbActivity<DB : ViewDataBinding> : BaseActivity() {

    lateinit var mDatabind: DB
    private var mPermissionDialog : NotificationMsgPopup? =null//权限弹窗

    override fun initDataBind(): View? {
        mDatabind = inflateWithGeneric(this, layoutInflater)
        return mDatabind.root
    }

    /**
     * Each call builds a new popup and replaces the stored one; isDestroyOnDismiss(true) frees it
     * once dismissed.
     */
    fun showPermissionDialog(msg:String, bind: EasyPermissions.PermissionCallbacks){
        mPermissionDialog = NotificationMsgPopup(this,msg)
        XPopup.Builder(this).isDestroyOnDismiss(true).popupAnimation(PopupAnimation.TranslateFromTop).asCustom(mPermissionDialog).show()
    }
}
