/*
 * Shows the signed-in user's profile screen, with the avatar, phone number, and WeChat and QQ
 * binding rows, plus links to change the phone number or password, log out or cancel the account.
 * The view model supplies the cached user and LiveData results. createObserver maps each result
 * onto the views, while the click handlers start bind, unbind or upload requests whose results
 * come back through those observers. Each binding row's isSelected flag is the only record of
 * whether that platform is bound, and it decides both the label text and whether a click binds or
 * unbinds. Third-party authorization results reach Umeng through onActivityResult.
 */
package com.landario.zuogongjiao.app.ui.mine.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.canSelect
import com.landario.baselibrary.ext.view.notNull
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.databinding.ActivityPersonalInformationBinding
import com.landario.zuogongjiao.app.ext.loadCircleCrop
import com.landario.zuogongjiao.app.ext.phoneNum
import com.landario.zuogongjiao.app.ext.picSelect
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.mine.dialog.LoginOutDialog
import com.landario.zuogongjiao.app.ui.mine.dialog.ThirdTipDialog
import com.landario.zuogongjiao.app.ui.mine.viewModel.PersonalInformationViewModel
import com.landario.zuogongjiao.app.ui.password.AmendPasswordActivity
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.sdklibrary.umeng.UMengUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.utils.PictureFileUtils
import com.lxj.xpopup.XPopup
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zhangke.websocket.WebSocketHandler
import java.io.File

class PersonalInformationActivity :
    BaseDbActivity<ActivityPersonalInformationBinding>() {

    private val viewModel: PersonalInformationViewModel by viewModels()

    override fun layoutId() = R.layout.activity_personal_information

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()
        mDatabind.top.tvTitle.text = getString(R.string.tv_mine_data)
        mDatabind.top.ivBack.setOnClickListener { finish() }
        // Both rows start unselected and labelled unbound until the result of getBindThirdApp
        // reaches the thirdState observer.
        mDatabind.tvWechatBind.canSelect(false)
        mDatabind.tvQq.canSelect(false)
        mDatabind.tvWechatBind.text = getString(R.string.tv_user_unbinding)
        mDatabind.tvQq.text = getString(R.string.tv_user_unbinding)
        viewModel.getBindThirdApp()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the cached user on every resume, so the avatar and phone reflect the latest
        // cache when returning from screens such as AmendPhoneNumActivity.
        refUserData()
    }

    private fun refUserData() {
        // If getUserBean returns null, the views keep whatever they already show.
        viewModel.getUserBean()?.let {
            mDatabind.ivUserHead.loadCircleCrop(it.iconURL, R.mipmap.iv_user_icon)
            mDatabind.tvUserPhone.text = it.phoneNo.phoneNum(true)
        }
    }

    override fun createObserver() {
        appViewModel.loginState.observeInActivity(this, {
            it?.let {
                // Closes this screen once login state turns false; a null value is ignored, and
                // the isFinishing check skips finish when the activity is already closing.
                if (!it && !isFinishing) {
                    finish()
                }
            }
        })
        viewModel.thirdState.observe(this, {
            // The first block copies the platform flags onto the rows; the second resets both rows
            // to unbound, the same state initView sets.
            it.notNull({
                mDatabind.tvWechatBind.canSelect(it.wechat)
                mDatabind.tvQq.canSelect(it.qq)
                // The label is read from isSelected after canSelect runs, so the text follows the
                // row's selection state rather than the raw flag.
                mDatabind.tvWechatBind.text =
                    if (mDatabind.tvWechatBind.isSelected) getString(R.string.tv_user_binding)
                    else getString(R.string.tv_user_unbinding)
                mDatabind.tvQq.text =
                    if (mDatabind.tvQq.isSelected) getString(R.string.tv_user_binding) else
                        getString(R.string.tv_user_unbinding)
            }, {
                mDatabind.tvWechatBind.canSelect(false)
                mDatabind.tvQq.canSelect(false)
                mDatabind.tvWechatBind.text = getString(R.string.tv_user_unbinding)
                mDatabind.tvQq.text = getString(R.string.tv_user_unbinding)
            })
        })
        // A non-null result sets the WeChat row to that value and re-reads the cached user; a null
        // result leaves the row untouched and only shows the failure toast.
        viewModel.wechatBindState.observe(this, {
            it?.let {
                mDatabind.tvWechatBind.canSelect(it)
                mDatabind.tvWechatBind.text =
                    if (mDatabind.tvWechatBind.isSelected) getString(R.string.tv_user_binding)
                    else getString(R.string.tv_user_unbinding)
                refUserData()
            } ?: Toaster.show("微信绑定失败")
        })
        viewModel.qqBindState.observe(this, {
            it?.let {
                mDatabind.tvQq.canSelect(it)
                mDatabind.tvQq.text =
                    if (mDatabind.tvQq.isSelected) getString(R.string.tv_user_binding)
                    else getString(R.string.tv_user_unbinding)
                refUserData()
            } ?: Toaster.show("QQ绑定失败")
        })
        viewModel.wechatUnBindState.observe(this, {
            it?.let {
                // Unbind results are inverted: true means the unbind succeeded, so
                // canSelect(false) leaves the row unselected and labelled unbound.
                mDatabind.tvWechatBind.canSelect(!it)
                mDatabind.tvWechatBind.text =
                    if (mDatabind.tvWechatBind.isSelected) getString(R.string.tv_user_binding)
                    else getString(R.string.tv_user_unbinding)
            } ?: Toaster.show("微信解绑失败")
        })
        viewModel.qqUnBindState.observe(this, {
            it?.let {
                mDatabind.tvQq.canSelect(!it)
                mDatabind.tvQq.text =
                    if (mDatabind.tvQq.isSelected) getString(R.string.tv_user_binding)
                    else getString(R.string.tv_user_unbinding)
            } ?: Toaster.show("QQ解绑失败")
        })
        // On success the new avatar is shown and the user is written back under the "user" key, so
        // the next refUserData reads the updated icon.
        viewModel.updateUserState.observe(this, {
            it.notNull({
                mDatabind.ivUserHead.loadCircleCrop(it.iconURL, R.mipmap.iv_user_icon)
                MMKVUtil.encodeUser("user", it)
            }, {
                Toaster.show("更换头像失败")
            })
        })
    }

    fun amendPhoneNum(view: View) {
        startActivity(Intent(this, AmendPhoneNumActivity::class.java).putExtras())
    }

    fun passwordAmend(view: View) {
        startActivity(Intent(this, AmendPasswordActivity::class.java).putExtras())
    }

    fun changeUserHead(view: View) {
        // Only one image is requested; an empty result list shows a retry toast, and a null first
        // item is skipped without any message.
        picSelect(1) {
            if (it.isEmpty()) {
                Toaster.show("图片选择失败，请重试")
            } else {
                it[0]?.let { media ->
                    val file =
                        if (PictureMimeType.isContent(media.availablePath))
                            File(PictureFileUtils.getPath(this, Uri.parse(media.availablePath)))
                        else File(media.availablePath)
                    // Logs the upload size and source path at error level before the upload
                    // starts.
                    Log.e(
                        "PersonalInformationActivity", "上传文件大小: ${
                            PictureFileUtils.formatAccurateUnitFileSize(file.length())
                        }===路径==${media.availablePath}"
                    )
                    viewModel.uploadFile(file)
                }
            }
        }
    }

    fun exitLogin(view: View) {
        // After the user confirms, the local login is cleared, the screen closes and the default
        // WebSocket connection is disconnected, in that order.
        XPopup.Builder(this)
            .asCustom(LoginOutDialog(this, {
                MMKVUtil.loginOut()
                //关闭页面
                finish()
                WebSocketHandler.getDefault().disConnect()
            }))
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to UMShareAPI, which the Umeng social SDK needs in order to finish
        // the authorization started by the bind handlers.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    fun wechatBindOrUnBind(view: View) {
        // An unselected row means WeChat is not bound, so the click starts authorization; a
        // selected row instead asks for confirmation before unbinding.
        if (!mDatabind.tvWechatBind.isSelected) {
            UMengUtils(
                this,
                SHARE_MEDIA.WEIXIN
            )
                .goToOtherInterface {
                    if (it.isEmpty())
                        Toaster.show("绑定失败，请重试")
                    else {
                        // Binding needs the openid, and a missing avatar URL is sent as an empty
                        // string; an empty result or one without an openid shows the same retry
                        // toast.
                        it["openid"]?.let { id ->
                            viewModel.bindThirdApp(
                                id, "WECHART", it["profile_image_url"] ?: ""
                            )
                        } ?: Toaster.show("绑定失败，请重试")
                    }
                }
        } else
            XPopup.Builder(this)
                .asCustom(ThirdTipDialog(getString(R.string.tv_user_wechat), this,
                    {
                        // The platform code is "WECHART" as written, matching the bind call above;
                        // the result arrives through wechatUnBindState.
                        viewModel.unBindThirdApp("WECHART")
                    }))
                .show()
    }

    fun qqBindOrUnBind(view: View) {
        // Mirrors wechatBindOrUnBind for QQ, using "QQ" as the platform code and qqBindState and
        // qqUnBindState for results.
        if (!mDatabind.tvQq.isSelected) {
            UMengUtils(
                this,
                SHARE_MEDIA.QQ
            )
                .goToOtherInterface {
                    if (it.isEmpty())
                        Toaster.show("绑定失败，请重试")
                    else {
                        it["openid"]?.let { id ->
                            viewModel.bindThirdApp(
                                id, "QQ", it["profile_image_url"] ?: ""
                            )
                        } ?: Toaster.show("绑定失败，请重试")
                    }
                }
        } else
            XPopup.Builder(this)
                .asCustom(ThirdTipDialog(getString(R.string.tv_user_qq), this,
                    {
                        viewModel.unBindThirdApp("QQ")
                    }))
                .show()
    }

    fun signOut(view: View) {
        startActivity(Intent(this, SignOutTipActivity::class.java).putExtras())
    }

    /**
     * Both loading hooks have empty bodies, so this screen shows no loading indicator.
     */
    override fun dismissLoading() {}

    override fun showLoading(message: String) {}
}
