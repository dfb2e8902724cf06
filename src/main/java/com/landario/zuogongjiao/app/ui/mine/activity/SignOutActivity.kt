/*
 * Account-deletion screen that checks whether the user meets three deletion conditions and lets
 * them confirm deletion only when all three pass. `initView` asks the view model for the
 * conditions. `createObserver` turns the result in `viewModel.data` into a pass/fail icon for each
 * condition, a tip text, a state icon and a button background. Tapping the button opens a
 * confirmation dialog, whose callback calls `signOuta`. When `viewModel.signOut` emits true, the
 * app logs out, returns `MainActivity` to the home tab and closes every other activity.
 */
package com.landario.zuogongjiao.app.ui.mine.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.lifecycle.KtxActivityManger
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivitySignOutBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.main.MainActivity
import com.landario.zuogongjiao.app.ui.mine.dialog.SignOutDialog
import com.landario.zuogongjiao.app.ui.mine.viewModel.SignOutViewModel
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.widget.home.HomeBottomTabView
import com.lxj.xpopup.XPopup

/**
 * 注销页面
 */
class SignOutActivity :
    BaseDbActivity<ActivitySignOutBinding>() {

    private val viewModel: SignOutViewModel by viewModels()

    override fun layoutId() = R.layout.activity_sign_out

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle(mDatabind.ivBack)

        // The request result arrives later through `viewModel.data`, which `createObserver`
        // watches, so the button does nothing until it has loaded.
        viewModel.getConditions()

        mDatabind.ivBack.setOnClickListener {
            finish()
        }
        mDatabind.tvLocation.setOnClickListener {
            // The dialog opens only if data has arrived and all three flags are exactly true; a
            // null flag counts as failed. A missing `cardNo` is passed as an empty string.
            viewModel.data.value?.let {
                if (it.customOrder == true && it.shoppingOrder == true && it.balanceZero == true) {
                    val signOutDialog = SignOutDialog(this, it.cardNo ?: "") {
                        viewModel.signOuta()
                    }
                    XPopup.Builder(this).asCustom(signOutDialog).show()
                }
            }
        }
    }

    override fun createObserver() {
        viewModel.data.observe(this) {
            it?.let {
                // Each flag is compared with `== true`, so both null and false show the fail icon.
                mDatabind.ivOne.setImageResource(if (it.balanceZero == true) R.mipmap.icon_success else R.mipmap.icon_fail)
                mDatabind.ivTwo.setImageResource(if (it.shoppingOrder == true) R.mipmap.icon_success else R.mipmap.icon_fail)
                mDatabind.ivThree.setImageResource(if (it.customOrder == true) R.mipmap.icon_success else R.mipmap.icon_fail)
                mDatabind.tvTip.text =
                    if (it.customOrder == true && it.shoppingOrder == true && it.balanceZero == true) {
                        "已满足注销条件"
                    } else {
                        "未满足注销条件"
                    }

                // The same three-flag check drives the tip text, the state icon, the button
                // background and the click handler, so all four must change together if the
                // condition changes.
                mDatabind.ivState.setImageResource(if (it.customOrder == true && it.shoppingOrder == true && it.balanceZero == true) R.mipmap.ic_success_sign else R.mipmap.ic_fail_sign)
                mDatabind.tvLocation.setBackgroundResource(if (it.customOrder == true && it.shoppingOrder == true && it.balanceZero == true) R.drawable.login_bt_select_shape else R.drawable.login_bt_nom_shape)

            }
        }
        viewModel.signOut.observe(this) {
            // The reaction runs 200 ms later through the root view's message queue, and a false
            // value does nothing. If `MainActivity` is not found by `KtxActivityManger`, the login
            // state is not cleared either.
            mDatabind.root.postDelayed({
                if (it) {
                    val targetActivity =
                        KtxActivityManger.getActivity(MainActivity::class.java)
                    targetActivity?.let {
                        // The login state is cleared before the tab switch and before this and
                        // every other non-main activity is finished.
                        MMKVUtil.loginOut()
                        (it as MainActivity).changeFragment(HomeBottomTabView.HOME)
                        KtxActivityManger.finishOtherAllActivity(MainActivity::class.java)
                    }
                }
            }, 200)

        }
    }

    override fun dismissLoading() {}

    override fun showLoading(message: String) {}
}
