/*
 * Collects the supplementary check information for an IC card: it fetches text fields and picture
 * slots, validates them, uploads the chosen pictures one at a time, and then saves everything
 * through the view model. A non-empty orderId extra loads the product detail first and hands the
 * resulting verifyId back to the caller. Without it, the ids and the detail come from the intent,
 * and saving leads either to the prepare-order screen or, when is_face is 1, to a face check. That
 * check needs camera permission and runs through a GhostFragment. mBaseData and mPicData in the
 * view model are the same lists the adapters show, so whatever the user enters is what validation
 * and upload read.
 */
package com.landario.zuogongjiao.app.ui.buycard.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.ActivityMessenger
import com.landario.baselibrary.util.GhostFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityInfoCheckBinding
import com.landario.zuogongjiao.app.ext.getStringExtraOrEmpty
import com.landario.zuogongjiao.app.ext.picSelect
import com.landario.zuogongjiao.app.ext.toIntOrZero
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.annual.activity.FaceAgreementActivity
import com.landario.zuogongjiao.app.ui.annual.activity.FaceRecognizeActivity
import com.landario.zuogongjiao.app.ui.annual.dialog.FaceCheckDialog
import com.landario.zuogongjiao.app.ui.buycard.adapter.InputAdapter
import com.landario.zuogongjiao.app.ui.buycard.adapter.PictureWrapperAdapter
import com.landario.zuogongjiao.app.ui.buycard.adapter.PictureWrapperItem
import com.landario.zuogongjiao.app.ui.buycard.bean.IcCardCheckListBean
import com.landario.zuogongjiao.app.ui.buycard.viewmodel.InfoCheckViewModel
import com.landario.zuogongjiao.app.ui.card.bean.GetIcProductDetailBean
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.utils.PictureFileUtils
import com.lxj.xpopup.XPopup
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class InfoCheckActivity : BaseDbActivity<ActivityInfoCheckBinding>(), EasyPermissions.PermissionCallbacks {
    private val mViewModel by viewModels<InfoCheckViewModel>()
    /**
     * One adapter instance is kept; initPictureAdapter resets its listeners and data each time it
     * runs.
     */
    private val mPictureWrapperAdapter = PictureWrapperAdapter()

    override fun layoutId(): Int {
        return R.layout.activity_info_check
    }

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        // The flow is chosen here: an empty orderId means the purchase flow, a non-empty one means
        // the supplement flow.
        mViewModel.mOrderId = intent.getStringExtraOrEmpty("orderId")
        //补充信息
        if (mViewModel.mOrderId.isNotEmpty()) {
            val productId = intent.getStringExtraOrEmpty("productId")
            // In the supplement flow the check-list ids come from the fetched detail rather than
            // the intent, and null ids become empty strings. The failure callback does nothing.
            mViewModel.getICCardDetail(productId, {
                mViewModel.mIcProductDetail.value = it
                getCheckList(it.pic_msg_id ?: "", it.base_msg_id ?: "")
            }, {})

        } else {
            //购买
            handleFromBuy()
        }
    }

    private fun handleFromBuy() {
        // The check list is requested before the detail extra is read; neither step depends on the
        // other.
        getCheckList(
            intent.getStringExtraOrEmpty("picId"),
            intent.getStringExtraOrEmpty("baseId")

        )

        // On API 33 and above this uses the typed getSerializableExtra; older versions use the
        // untyped call with a safe cast, so a wrong type gives null.
        @Suppress("DEPRECATION")
        val icCardProductDetailBean = (if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("detail", GetIcProductDetailBean::class.java)
        } else {
            intent.getSerializableExtra("detail") as? GetIcProductDetailBean
        })
        // If the detail is null, mIcProductDetail never gets a value, the observer below never
        // runs, and tvNext gets no click listener.
        if (icCardProductDetailBean != null) {
            mViewModel.mIcProductDetail.value = icCardProductDetailBean
        }

    }


    override fun createObserver() {
        // The click listener is attached only once a detail value arrives, and it is replaced on
        // each new value. The value is read later, when is_face is checked.
        mViewModel.mIcProductDetail.observe(this) { _ ->
            mDatabind.tvNext.setOnClickListener {
                //校验必填项
                mViewModel.mBaseData.forEach {
                    // Fields are checked in list order, and the first failure shows one toast and
                    // stops the click.
                    if (it.is_required == 1 && it.mInputText.isEmpty()) {
                        Toaster.show("请输入${it.check_name}")
                        return@setOnClickListener
                    }
                    //长度限制
                    val inputDigit = it.input_digit.toIntOrZero()
                    if (it.mInputText.isNotEmpty() && inputDigit > 0 && it.mInputText.length < inputDigit) {
                        Toaster.show("${it.check_name}内容长度不小于${inputDigit}个字符!")
                        LogUtils.eTag(TAG, "error:$it")
                        return@setOnClickListener
                    }
                }

                mViewModel.mPicData.forEach {
                    // A required group passes only when every slot has a file. Optional groups are
                    // not checked, but any files they hold are still uploaded below.
                    if (it.is_required == 1) {
                        for (item in it.mPictureItem) {
                            if (item.file == null) {
                                Toaster.show("请选择${item.name}图片")
                                return@setOnClickListener
                            }
                        }
                    }
                }

                val loading = XPopup.Builder(this).asLoading()
                XPopup.Builder(this).asCustom(loading).show()
                lifecycleScope.launch {
                    // Slots are uploaded one after another across all groups, and slots without a
                    // file are skipped. An empty URL ends the coroutine before saving, but fileUrl
                    // stays set on the slots uploaded before it.
                    for (pictureItem in mViewModel.mPicData.map { it.mPictureItem }.flatten()) {
                        pictureItem.file?.let {
                            val url = suspendUploadFile(it)
                            if (url.isEmpty()) {
                                loading.dismiss()
                                return@launch
                            }
                            pictureItem.fileUrl = url
                        }
                    }
                    // lifecycleScope already runs on the main dispatcher, so this makes no thread
                    // change; saveCheckList is started from Main.
                    withContext(Dispatchers.Main) {
                        mViewModel.saveCheckList({ verifyId ->
                            mViewModel.mVerifyId = verifyId
                            loading.dismiss()
                            // Supplement flow: the caller gets result true and the verifyId, and
                            // this screen closes.
                            if (mViewModel.mOrderId.isNotEmpty()) {
                                setResult(Activity.RESULT_OK, Intent().apply {
                                    putExtra("result", true)
                                    putExtra("verifyId", verifyId)
                                })
                                finish()
                            } else {
                                // Purchase flow: the verifyId stored above is copied onto the
                                // detail later, in goToIcCardPrepareOrderActivity, whether or not
                                // the face check runs first.
                                if (mViewModel.mIcProductDetail.value?.is_face == 1) {
                                    showFaceCheckDialog()
                                } else {
                                    goToIcCardPrepareOrderActivity()
                                }
                            }
                        }, {
                            loading.dismiss()
                        })
                    }
                }
            }
        }
    }


    /**
     * Passes the detail, with the verify id copied onto it, as the "detail" extra and then
     * finishes this screen. Nothing happens while the detail is null.
     */
    internal fun goToIcCardPrepareOrderActivity() {
        mViewModel.mIcProductDetail.value?.let {
            it.mVerifyId = mViewModel.mVerifyId
            startActivity(
                Intent(this, ICCardPrepareOrderActivity::class.java).putExtras("detail" to it)
            )
            finish()
        }
    }

    /**
     * Left empty because this screen shows its own XPopup loading dialogs.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }


    private fun getCheckList(picId: String, baseId: String) {
        val loading = XPopup.Builder(this).asLoading()
        XPopup.Builder(this).asCustom(loading).show()
        // One call fetches both lists. Text fields are filled before pictures, and the loading
        // dialog is dismissed on both success and error.
        mViewModel.getCheckInfoList(picId, baseId, {
            loading.dismiss()
            initBaseAdapter(it)
            //初始化图片区域
            initPictureAdapter(it)
        }, {
            loading.dismiss()
        })
    }

    /**
     * 初始化图片区域
     */
    internal fun initPictureAdapter(checkList: IcCardCheckListBean) {
        // A null picMsgList becomes an empty list, which isNextButtonEnable treats as satisfied.
        // The adapter shares this list object, so files set on its items are seen by validation.
        mViewModel.mPicData = checkList.picMsgList?.toMutableList() ?: mutableListOf()

        mPictureWrapperAdapter.setOnContentChangedListener {
            refreshNextUI()
        }
        mDatabind.rv.adapter = mPictureWrapperAdapter
        mPictureWrapperAdapter.setNewInstance(mViewModel.mPicData)

        // The wrapper carries the slot item, its adapter and its position, so only that row is
        // refreshed.
        mPictureWrapperAdapter.setOnChildItemClick { wrapper ->
            onChooseImage(wrapper)
        }

    }

    private fun onChooseImage(item: PictureWrapperItem) {
        lifecycleScope.launch {
            // The coroutine suspends until a file is produced. If selection fails, it stays
            // suspended until lifecycleScope is cancelled.
            val file = suspendChoosePicture()
            withContext(Dispatchers.Main) {
                item.item.file = file
                item.adapter.notifyItemChanged(item.position)
                refreshNextUI()
            }
        }

    }

    /**
     * 初始化文本框区域
     */

    internal fun initBaseAdapter(checkList: IcCardCheckListBean) {
        // Same sharing as the picture list: the input adapter edits these items in place, and a
        // null baseMsgList means no text checks.
        mViewModel.mBaseData = checkList.baseMsgList?.toMutableList() ?: mutableListOf()
        val adapter = InputAdapter()
        adapter.setOnContentChangedListener {
            refreshNextUI()
        }
        mDatabind.rvBase.adapter = adapter

        adapter.setNewInstance(mViewModel.mBaseData)


    }

    /**
     * Turns the callback-based picker into a suspend call; it resumes only when selectPicture
     * delivers a file.
     */
    private suspend fun suspendChoosePicture(): File {
        return suspendCancellableCoroutine { consumer ->
            selectPicture {
                consumer.resume(it)
            }
        }
    }

    /**
     * On success it resumes with the value the view model returns. The caller also treats an empty
     * success value as a failed upload.
     */
    internal suspend fun suspendUploadFile(file: File): String {
        return suspendCancellableCoroutine { consumer ->
            mViewModel.uploadFile(file, {
                consumer.resume(it)
            }, {
                // A failed upload resumes with an empty string instead of throwing. The loop in the
                // click handler treats that as a failure and stops before saveCheckList.
                consumer.resume("")
            })
        }
    }

    private fun selectPicture(callback: (File) -> Unit) {
        // Asks for one item, and only the first entry is used. A null entry means the callback is
        // never called.
        this.picSelect(1) {
            if (it.isEmpty()) {
                Toaster.show("图片选择失败，请重试")
            } else {
                val media = it[0]
                media?.apply {
                    // content:// 地址需先转换为文件路径
                    val file = if (PictureMimeType.isContent(availablePath)) {
                        File(PictureFileUtils.getPath(this@InfoCheckActivity, Uri.parse(availablePath)))
                    } else {
                        File(availablePath)
                    }
                    callback(file)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            REQ_CAMERA_PERMISSION_FOR_FACE_RECOGNIZE -> {
                // CAMERA is checked again because the granted list may cover only part of what was
                // requested.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                    goFaceRecognize()
                }
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial opens the app-settings dialog. After an ordinary denial the user
        // can tap confirm again to be asked once more.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).setTitle("权限以被禁用").setRationale("请至设置中打开相机权限或者存储权限权限").build().show()
        }
    }

    internal fun showFaceRecognizeFailureDialog() {
        // Mode 1 is the dialog shown after recognition fails. Its confirm button retries
        // recognition without checking the permission again.
        val pop = FaceCheckDialog(this, 1).apply {
            setOnAgreementClickListener {
                startActivity(Intent(this@InfoCheckActivity, FaceAgreementActivity::class.java).putExtras())
            }
            setOnConfirmClickListener {
                goFaceRecognize()
            }
        }
        XPopup.Builder(this).asCustom(pop).show()
    }

    internal fun showFaceCheckDialog() {
        // Handle face check for Activity: EasyPermissions + XPopup
        val pop = FaceCheckDialog(this, 0).apply {
            setOnAgreementClickListener {
                startActivity(Intent(this@InfoCheckActivity, FaceAgreementActivity::class.java).putExtras())
            }
            setOnConfirmClickListener {
                if (EasyPermissions.hasPermissions(this@InfoCheckActivity, Manifest.permission.CAMERA)) {
                    goFaceRecognize()
                } else {
                    EasyPermissions.requestPermissions(
                        this@InfoCheckActivity,
                        "坐公交需要获取相机权限进行人脸识别",
                        REQ_CAMERA_PERMISSION_FOR_FACE_RECOGNIZE,
                        Manifest.permission.CAMERA
                    )
                }
            }
        }
        XPopup.Builder(this).asCustom(pop).show()
    }

    private fun goFaceRecognize() {
        val intent = Intent(this, FaceRecognizeActivity::class.java)
        val ghost = GhostFragment()
        val fm = supportFragmentManager
        // The shared ActivityMessenger.sRequestCode is bumped before each launch, so every
        // GhostFragment gets its own request code.
        ActivityMessenger.sRequestCode++
        ghost.init(ActivityMessenger.sRequestCode, intent) { result ->
            if (result != null) {
                val isSuccess = result.getBooleanExtra("result", false)
                if (isSuccess) {
                    goToIcCardPrepareOrderActivity()
                } else {
                    showFaceRecognizeFailureDialog()
                }
            }
            fm.beginTransaction().remove(ghost).commitAllowingStateLoss()
        }
        // commitAllowingStateLoss lets the add and remove go through even after the activity state
        // has been saved.
        fm.beginTransaction().add(ghost, "GhostFragment").commitAllowingStateLoss()
    }

    /**
     * Uses the same required checks as the click handler but skips the length check. So the button
     * can look enabled while a value that is too short still blocks the click.
     */
    private fun isNextButtonEnable():Boolean{
        mViewModel.mBaseData.forEach {
            if (it.is_required == 1) {
                if (it.mInputText.isEmpty()) {
                    return false
                }
            }
        }

        mViewModel.mPicData.forEach { msgListDTO ->
            if (msgListDTO.is_required == 1) {
                for (item in msgListDTO.mPictureItem) {
                    if (item.file == null) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Called from both adapters' change listeners and after a picture is picked. It only changes
     * the color; clicking still runs the full validation.
     */
    internal fun refreshNextUI() {
        if (isNextButtonEnable()) {
            mDatabind.tvNext.setBackgroundColor("#0086FF")
        }else{
            mDatabind.tvNext.setBackgroundColor("#CED1D8")
        }
    }


    companion object {
        val TAG = InfoCheckActivity::class.simpleName

        const val REQ_CAMERA_AND_IMAGES_PERMISSION_FOR_CHOOSE_IMAGE = 1

        const val REQ_CAMERA_PERMISSION_FOR_FACE_RECOGNIZE = 2


    }
}
