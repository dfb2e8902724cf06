/*
 * Collects a rider's feedback (a problem category, the specific problems, a description, an
 * optional phone number and up to three photos) and submits it through OpinionFeedbackViewModel.
 * Loading the top-level tag list fires the tag observer. That observer picks a category and
 * requests its sub-tags, which fill the flow-laid-out problem list. On submit, the form is
 * checked, then photos are uploaded if present; uploadState then calls viewModel.submit. Without
 * photos, submit is called directly, and submitState closes the screen on success. A
 * camera-permission flow opens ScanActivity for logged-in users.
 */
package com.landario.zuogongjiao.app.ui.mine.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.afterTextChange
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.EventViewModel
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.content.UserEvent
import com.landario.zuogongjiao.app.databinding.ActivityOpinionFeedbackBinding
import com.landario.zuogongjiao.app.dialog.FeedbackBottomDialog
import com.landario.zuogongjiao.app.dialog.PermissionDialog
import com.landario.zuogongjiao.app.ext.picSelect
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity
import com.landario.zuogongjiao.app.ui.mine.adapter.OpinionFeedPhotoAdapter
import com.landario.zuogongjiao.app.ui.mine.adapter.OpinionFeedbackAdapter
import com.landario.zuogongjiao.app.ui.mine.model.CodeData
import com.landario.zuogongjiao.app.ui.mine.model.FeedbackTag
import com.landario.zuogongjiao.app.ui.mine.model.PhotoBean
import com.landario.zuogongjiao.app.ui.mine.viewModel.OpinionFeedbackViewModel
import com.landario.zuogongjiao.app.util.DimenUtils
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.ScreenUtil
import com.landario.zuogongjiao.app.widget.FlowLayoutManager
import com.landario.zuogongjiao.app.widget.SpaceItemDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.utils.PictureFileUtils
import java.io.File

class OpinionFeedbackActivity : BaseDbActivity<ActivityOpinionFeedbackBinding>() {
    private val viewModel by viewModels<OpinionFeedbackViewModel>()
    private val mEventViewModel by viewModels<EventViewModel>()
    private val feedbackAdapter: OpinionFeedbackAdapter = OpinionFeedbackAdapter()
    val photoAdapter: OpinionFeedPhotoAdapter = OpinionFeedPhotoAdapter()
    private var mLoadingPopupView: LoadingPopupView? = null
    override fun layoutId(): Int {
        return R.layout.activity_opinion_feedback
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        mLoadingPopupView = XPopup.Builder(this).asLoading()
        whiteStatusBarStyle()
        mDatabind.root.tvTitle.text = resources.getString(R.string.tv_opinion)
        mDatabind.root.ivBack.setOnClickListener {
            finish()
        }
        // Shows the live character count of the description beside the field.
        mDatabind.etFeedbackContent.afterTextChange {
            mDatabind.tvFeedbackNum.text = it.length.toString()
        }
        //创建自定义规则的过滤器
        mDatabind.etFeedbackContent.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                for (i in start until end) {
                    // Any inserted character in this range makes the filter return an empty
                    // string, so the whole inserted chunk is dropped, not just that character;
                    // returning null keeps the input as typed.
                    if (source[i] in '\u0080' until '\u0100') {
                        Toaster.show("禁止输入图片")
                        return@InputFilter ""
                    }
                }
                return@InputFilter null
            }
        )
        // The stored phone number becomes only the hint, not the text, so submit sends an empty
        // phone unless the user types one.
        MMKVUtil.decodeUser("user")?.let {
            mDatabind.etPhoneNum.hint = it.phoneNo.ifEmpty { "填写联系方式便于与您联系" }
        }
        initRv()
        initPhotoRv()
        // The typed getParcelableExtra overload exists from API 33; older releases use the
        // deprecated cast form.
        val bean = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("busLineData", CodeData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("busLineData") as? CodeData
        }
        // With extras, a tagId preselects that category through the tag observer, and the category
        // row gets no click listener, so the category stays fixed; type 1 or 2 prefills the
        // description.
        bean?.let {
            it.tagId?.let { d ->
                viewModel.pId = d.toInt()
                viewModel.getTagList(0, true)
            }
            viewModel.stationId = it.station_id ?: ""
            viewModel.vehicleId = it.vehicleId ?: ""
            if (it.type?.toInt() == 1) {
                mDatabind.etFeedbackContent.setText("站台名称:${it.station_name}")
            }
            if (it.type?.toInt() == 2) {
                mDatabind.etFeedbackContent.setText(
                    String.format(
                        getString(R.string.tv_scan_content),
                        it.lineName ?: "",
                        it.busPlateNumber ?: "",
                        it.vehicleId ?: ""
                    )
                )
            }
        } ?: kotlin.run {
            // Without extras, the first category is chosen automatically and the user may change
            // it through the bottom dialog.
            viewModel.getTagList(0, true)
            mDatabind.viewProblemType.setOnSingleClickListener {
                problemChoose()
            }
        }
    }

    /**
     * photoData always ends with the type-1 "add" placeholder while fewer than three photos are
     * held.
     */
    private fun initPhotoRv() {
        mDatabind.rvPhoto.adapter = photoAdapter
        // Appends the placeholder, so the list starts as just [add].
        viewModel.photoData.add(viewModel.photoData.size, PhotoBean(1, null))
        photoAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as PhotoBean
            if (bean.type == 1) {
                // Allows 4 minus the list size picks; with 2 photos plus the placeholder (size 3)
                // only one more may be chosen.
                picSelect(4 - viewModel.photoData.size) { result ->
                    result.forEach {
                        it?.let { f ->
                            val file: File = if (PictureMimeType.isContent(f.availablePath)) {
                                File(PictureFileUtils.getPath(this, Uri.parse(f.availablePath)))
                            } else {
                                File(f.availablePath)
                            }
                            // Each photo is inserted just before the trailing placeholder.
                            viewModel.photoData.add(
                                viewModel.photoData.size - 1,
                                PhotoBean(type = 0, path = file)
                            )
                        }
                    }
                    // Reaching three photos makes the size 4, so the placeholder is removed and
                    // the add tile disappears.
                    if (viewModel.photoData.size > 3) {
                        viewModel.photoData.removeAt(viewModel.photoData.size - 1)
                    }
                    photoAdapter.setList(viewModel.photoData)
                }
            }
        }
        // Removing a photo re-adds the placeholder when the last item is no longer one; for
        // example, removing one of three photos leaves two plus add. If anything throws, the list
        // is simply redrawn.
        photoAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_close) {
                kotlin.runCatching {
                    val bean = adapter.getItem(position) as PhotoBean
                    viewModel.photoData.remove(bean)
                    if (viewModel.photoData.last().type != 1) {
                        viewModel.photoData.add(viewModel.photoData.size, PhotoBean(1, null))
                    }
                    photoAdapter.setList(viewModel.photoData)
                }.getOrElse {
                    photoAdapter.setList(viewModel.photoData)
                }

            }
        }
        photoAdapter.addChildClickViewIds(R.id.iv_close)
        photoAdapter.setNewInstance(viewModel.photoData)
    }

    private fun initRv() {
        val flowLayoutManager = FlowLayoutManager(this, true)
        mDatabind.rvProblemConcrete.addItemDecoration(
            SpaceItemDecoration(
                0, 0, DimenUtils.dp2px(this, resources.getDimension(R.dimen.dp_4)),
                DimenUtils.dp2px(this, resources.getDimension(R.dimen.dp_4))
            )
        )
        mDatabind.rvProblemConcrete.layoutManager = flowLayoutManager
        mDatabind.rvProblemConcrete.adapter = feedbackAdapter
        // Tapping a tag hands it to the adapter's addTag, which tracks the selection in tagList.
        feedbackAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as FeedbackTag
            feedbackAdapter.addTag(bean)
        }
    }

    override fun createObserver() {
        // When pId is still -1, the first category is taken; otherwise the one whose id equals pId
        // is used. Its sub-tags are then requested.
        viewModel.tag.observe(this) {
            it?.let {
                if (it.isNotEmpty()) {
                    val bean = if (viewModel.pId == -1) {
                        it[0]
                    } else {
                        it.first { t -> t.id == viewModel.pId }
                    }
                    viewModel.selectTag = bean
                    mDatabind.tvSleect.text = bean.name
                    viewModel.getTagList(bean.id)
                }
            }
        }
        viewModel.tagDetails.observe(this) {
            // Clears selected problems, since the sub-tags now belong to a different category.
            feedbackAdapter.tagList.clear()
            feedbackAdapter.setList(it)
        }
        // The loading popup closes on any result, but the screen finishes only on success.
        viewModel.submitState.observe(this) {
            it ?: return@observe
            mLoadingPopupView?.dismiss()
            if (it) {
                Toaster.show("提交成功!感谢您的反馈")
                finish()
            }
        }
        // Joins the uploaded file paths with commas (for example "a.jpg,b.jpg") and submits. A
        // null result submits with no images.
        viewModel.uploadState.observe(this) {
            if (it != null) {
                var filePaths = ""
                it.forEachIndexed { index, images ->
                    if (images != null) {
                        filePaths += (images.filePath)
                        if (index != it.size - 1) {
                            filePaths += (",")
                        }
                    }
                }
                viewModel.submit(
                    filePaths,
                    mDatabind.etPhoneNum.text.toString(),
                    viewModel.problems,
                    mDatabind.etFeedbackContent.text.toString()
                )
            } else {
                viewModel.submit(
                    "",
                    mDatabind.etPhoneNum.text.toString(),
                    viewModel.problems,
                    mDatabind.etFeedbackContent.text.toString()
                )
            }

        }
    }

    /**
     * The dialog needs the already-loaded categories; if none are loaded yet, only a network-error
     * toast is shown.
     */
    private fun problemChoose() {
        (viewModel.tag.value as ArrayList<FeedbackTag>?)?.let {
            XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .hasNavigationBar(true)
                .asCustom(FeedbackBottomDialog(this, it, viewModel.selectTag) { bean->
                    if (viewModel.pId != bean.id) {
                        viewModel.getTagList(bean.id)
                        viewModel.selectTag = bean
                        mDatabind.tvSleect.text = bean.name
                    }
                }).show()
        } ?: Toaster.show("网络错误，请退出重试")
    }

    /**
     * Checks run in order: category chosen, at least one problem, a non-empty description of at
     * least 5 characters, and a valid phone number. Only after all pass is the loading popup
     * shown.
     */
    fun submit(view: View) {
        if (viewModel.selectTag == null) {
            Toaster.show("需要选择问题类型")
            return
        }
        if (feedbackAdapter.tagList.isEmpty()) {
            Toaster.show("需要选择具体遇到的问题类型")
            return
        }
        if (mDatabind.etFeedbackContent.text.toString().isEmpty()) {
            Toaster.show("请描述您所遇到的问题")
            return
        }
        if (mDatabind.etFeedbackContent.text.toString().length < 5) {
            Toaster.show("请详细描述您所遇到的问题,不少于五个字")
            return
        }
        // An empty phone number passes; a non-empty one fails if it is shorter than 11 characters
        // or does not start with '1'.
        if (mDatabind.etPhoneNum.text.isNotEmpty() && mDatabind.etPhoneNum.text.length < 11 || mDatabind.etPhoneNum.text.isNotEmpty() && mDatabind.etPhoneNum.text.first() != '1') {
            Toaster.show("请填写正确的联系方式")
            return
        }
        mLoadingPopupView?.show()
        var problems = ""
        feedbackAdapter.tagList.forEach {
            problems += (it.name + ",")
        }
        // Drops the trailing comma; tagList is non-empty here, so "A,B," becomes "A,B".
        problems = problems.substring(0, problems.length - 1)
        viewModel.problems = problems
        // A size above 1 means at least one photo is held, so the upload runs first and its
        // observer submits; otherwise the feedback event is logged and the submission goes out
        // directly.
        if (viewModel.photoData.size > 1) {
            viewModel.uploads()
        } else {
            mEventViewModel.userEvent(UserEvent.APP_SUBMIT_FEEDBACK.type)
            viewModel.submit(
                "",
                mDatabind.etPhoneNum.text.toString(),
                problems,
                mDatabind.etFeedbackContent.text.toString()
            )
        }
    }

    private val camera = arrayOf(Manifest.permission.CAMERA)
    /**
     * Both callbacks close the explanation dialog and store the flag, so the dialog is not shown
     * again. The scanner opens only when every requested permission is granted.
     */
    private val cameraRequest: OnPermissionCallback = object : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            locationDialog?.dismiss()
            MMKVUtil.encode(" Permission_ACCESS_FINE_CAMERA", true)
            if (all) {
                startActivity(Intent(this@OpinionFeedbackActivity, ScanActivity::class.java).putExtras())
            } else Toaster.show("相机权限未授权,请手动设置授权")
        }

        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
            locationDialog?.dismiss()
            MMKVUtil.encode(" Permission_ACCESS_FINE_CAMERA", true)
            if (never) {
                Toaster.show("相机权限未授权,请手动设置授权")
            }
        }
    }
    private var locationDialog: PermissionDialog? = null
    /**
     * Requires a stored user; otherwise LoginActivity opens instead.
     */
    fun scan(view: View) {
        MMKVUtil.decodeUser("user")?.let {
            XXPermissions.with(this).permission(camera)
                .request(cameraRequest)
            // While the request is pending, an explanation popup slides in from the top, but only
            // if the flag has not been stored yet.
            if (!XXPermissions.isGranted(this, camera)) {
                if (!MMKVUtil.decodeBoolean(" Permission_ACCESS_FINE_CAMERA")) {
                    locationDialog =
                        PermissionDialog(
                            this,
                            ImmersionBar.getActionBarHeight(this),
                            resources.getString(R.string.tv_permission_camera_title),
                            resources.getString(R.string.tv_permission_camera_content)
                        )
                    XPopup.Builder(this)
                        .popupWidth(ScreenUtil.getScreenWidthPixels(MyApplication.mContext))
                        .popupAnimation(PopupAnimation.TranslateFromTop)
                        .asCustom(locationDialog).show()
                }
            }
        } ?: startActivity(Intent(this, LoginActivity::class.java).putExtras())

    }

    /**
     * The base-class loading hooks do nothing here; the XPopup loading view is used instead.
     */
    override fun dismissLoading() {}

    override fun showLoading(message: String) {}
}
