/*
 * Shows the IC card details passed in the intent, with parts masked, and lets the user submit an
 * annual review only after passing face recognition. initView reads the "detail" extra into the
 * view model and fills the list. Tapping tvNext opens a FaceCheckDialog, whose confirm button
 * checks the CAMERA permission, asks for it through EasyPermissions if needed, and then calls
 * goFaceRecognize. That method opens FaceRecognizeActivity through a GhostFragment. A true
 * "result" submits the review order, and false offers a retry. Success posts to the
 * "ic_card_annual" bus, which this activity also observes in order to finish.
 */
package com.landario.zuogongjiao.app.ui.annual.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.ActivityMessenger
import com.landario.baselibrary.util.GhostFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivitySubmitAnnualReviewBinding
import com.landario.zuogongjiao.app.ext.addPermissionDescription
import com.landario.zuogongjiao.app.ext.removePermissionDescription
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.annual.dialog.FaceCheckDialog
import com.landario.zuogongjiao.app.ui.annual.dialog.ReviewSuccessDialog
import com.landario.zuogongjiao.app.ui.annual.model.QueryIcCardInfoBean
import com.landario.zuogongjiao.app.ui.annual.viewmodel.SubmitAnnualReviewViewModel
import com.lxj.xpopup.XPopup
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class SubmitAnnualReviewActivity : BaseDbActivity<ActivitySubmitAnnualReviewBinding>(),
    EasyPermissions.PermissionCallbacks {

    /**
     * Holds the label/value rows built in initView.
     */
    private var mAdapter = ItemAdapter()

    private val mViewModel by viewModels<SubmitAnnualReviewViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.rv.adapter = mAdapter
        // On API 33 and later the typed overload is used. Older versions use a safe cast, so a
        // missing or wrong-typed extra gives null and the whole card section is skipped.
        var result:QueryIcCardInfoBean? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("detail", QueryIcCardInfoBean::class.java)
        } else {
            (intent.getSerializableExtra("detail") as? QueryIcCardInfoBean?)
        }
        result?.let { bean ->
            mViewModel.mCardInfo.value = bean
            val time = bean.validityDate
            val timeCharArray = time.toCharArray()
            val newTimeCharArray = timeCharArray.toMutableList()
            // The dash at index 7 counts the dash already added at index 4, so "YYYYMMDD" becomes
            // "YYYY-MM-DD".
            newTimeCharArray.add(4, '-')
            newTimeCharArray.add(7, '-')
            val card=newTimeCharArray.joinToString("")

            val list = ArrayList<Pair<String, String>>()
            // Ten asterisks replace indices 6 to 15 (the end index 16 is exclusive). An
            // 18-character number keeps its first six and last two characters, and shorter numbers
            // are shown unmasked.
            val xs = StringBuilder()
            for (i in 0..9) {
                xs.append("*")
            }
            val pocketNo = xs.toString()
            val certificateNo = if (bean.idCardNo.length >= 18) {
                bean.idCardNo.replaceRange(6, 16, pocketNo)
            } else {
                bean.idCardNo
            }
            // One star for every character after the first, so a three-character name shows as its
            // first character plus "**". For an empty name the loop runs zero times.
            val stars = StringBuilder()
            for (i in 0 until bean.name.length - 1) {
                stars.append("*")
            }
            val name = if (bean.name.isNullOrEmpty()) {
                bean.name
            } else {
                "${bean.name.first()}${stars}"
            }

            list.add(Pair("卡型", bean.appTypeName))
            list.add(Pair("IC卡号", bean.cardId))
            list.add(Pair("姓名", name))
            list.add(Pair("证件号码", certificateNo))
            list.add(Pair("卡有效期", card))

            mAdapter.setNewInstance(list)
        }

        // Defaults to 1 when the extra is absent.
        val cardTypeId = intent.getIntExtra("cardTypeId", 1)
        mViewModel.mCardTypeId = cardTypeId
    }

    /**
     * Choice 0 opens the record page and leaves this page open. Any other choice broadcasts
     * success, shows a toast and closes this page.
     */
    private fun showReviewCardSuccessDialog() {
        val dialog = ReviewSuccessDialog(this)
        dialog.setOnChoiceClickListener {
            if (it == 0) {
                startActivity(Intent(this, AnnualReviewRecordActivity::class.java).putExtras())
            } else {
                // Every observer of "ic_card_annual" gets true, including this activity's own
                // observer in createObserver.
                LiveEventBus.get<Any>("ic_card_annual").post(true)
                Toaster.show("ic卡年审成功!")
                finish()
            }
        }
        XPopup.Builder(this)
            .asCustom(dialog)
            .show()
    }

    /**
     * The failure callback is empty, so a failed submission leaves the page as it is.
     */
    fun goCardReview() {
        mViewModel.createIcCardAnnualReviewOrder({
            showReviewCardSuccessDialog()
        }, {

        })
    }

    //观察者模式（发布订阅模式）相关
    override fun createObserver() {
        LiveEventBus.get<Any>("ic_card_annual").observe(this, Observer {
            // The cast means every value posted to this key must be a Boolean.
            if (it as Boolean) {
                //如果为true，则关闭当前页面
                finish()
            }
        })
        mDatabind.tvError.setOnClickListener {
            finish()
        }
        mDatabind.tvNext.setOnClickListener {
            // Mode 0 is the first prompt, and showFaceRecognizeFailureDialog uses mode 1 for a
            // retry.
            val dialog = FaceCheckDialog(this, 0)
            dialog.setOnAgreementClickListener {
                startActivity(Intent(this, FaceAgreementActivity::class.java).putExtras())
            }
            dialog.setOnConfirmClickListener {
                if (EasyPermissions.hasPermissions(
                        this,
                        Manifest.permission.CAMERA
                    )
                ) {
                    //已经申请权限
                    goFaceRecognize()
                } else {
                    // Shows a note in flRootView while the system prompt is open. Both
                    // onPermissionsGranted and onPermissionsDenied remove it.
                    addPermissionDescription(
                        mDatabind.flRootView,
                        arrayOf(Manifest.permission.CAMERA),
                        "相机权限用于人脸识别"
                    )
                    // onPermissionsGranted does not check requestCode, so any grant routed here
                    // starts face recognition.
                    EasyPermissions.requestPermissions(
                        this,
                        "坐公交需要获取相机权限进行人脸识别",
                        REQ,
                        Manifest.permission.CAMERA
                    )
                }
            }
            XPopup.Builder(this)
                .asCustom(dialog)
                .show()
        }
    }

    fun showFaceRecognizeFailureDialog() {
        val dialog = FaceCheckDialog(this, 1)
        dialog.setOnAgreementClickListener {
            startActivity(Intent(this, FaceAgreementActivity::class.java).putExtras())
        }
        dialog.setOnConfirmClickListener {
            goFaceRecognize()
        }
        XPopup.Builder(this)
            .asCustom(dialog)
            .show()
    }

    fun goFaceRecognize() {
        var intent = Intent(this, FaceRecognizeActivity::class.java)
        intent.putExtra("cardId", mViewModel.mCardInfo.value?.cardId ?: "")
        var fragmentManager = supportFragmentManager
        var fragment = GhostFragment()
        // Raises the shared static counter before each launch, so this fragment gets a code
        // different from the previous launch.
        ActivityMessenger.sRequestCode = ActivityMessenger.sRequestCode + 1
        fragment.init(
            ActivityMessenger.sRequestCode,
            intent
        ) { it ->
            if (it != null) {
                var res = it.getBooleanExtra("result", false)
                if (res) {
                    //人脸识别成功，提交年审
                    goCardReview()
                } else {
                    //人脸识别失败，提示重新识别
                    showFaceRecognizeFailureDialog()
                }
            }
            // Removing the ghost fragment after each result keeps repeated attempts from piling up
            // fragments.
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        // commitAllowingStateLoss lets the add go through even if the activity state is already
        // saved.
        fragmentManager.beginTransaction().add(fragment, "GhostFragment")
            .commitAllowingStateLoss()

    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // EasyPermissions uses the forwarded result to call onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 将结果转发给 EasyPermissions
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        removePermissionDescription(mDatabind.flRootView)
        goFaceRecognize()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        removePermissionDescription(mDatabind.flRootView)
        Toaster.show("用户授权失败")
        // When the user has ticked "don't ask again", requesting again shows no prompt, so the
        // settings dialog is the only way to grant access.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_submit_annual_review
    }

    /**
     * The loading calls from the base class do nothing on this page.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    /**
     * Binds each pair's first value to tvName and second value to tvValue.
     */
    private class ItemAdapter :
        BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.rv_item_submit_annual_review) {
        override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
            holder.setText(R.id.tvName, item.first)
            holder.setText(R.id.tvValue, item.second)
        }

    }

    companion object {
        const val REQ = 1
    }
}
