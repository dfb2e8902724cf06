/*
 * Shows an IC card product's details with a grid of recharge amounts, then gates the purchase
 * behind stock, document-check or face-check steps before opening order confirmation. The product
 * passed in the intent is fetched through the view model, and mDetail holds the loaded detail and
 * the chosen recharge amount that the order screen later receives. Face checking needs the camera
 * permission; EasyPermissions results come back through onRequestPermissionsResult and
 * onPermissionsGranted, which resume goFaceRecognize. The face screen's result arrives through a
 * headless GhostFragment added before the launch and removed in its callback. Bus events for
 * payment success or cancellation close the screen.
 */
package com.landario.zuogongjiao.app.ui.buycard.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.ActivityMessenger
import com.landario.baselibrary.util.GhostFragment
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityIcCardShopTwoBinding
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.radius
import com.landario.zuogongjiao.app.ext.removeZeroAndDot
import com.landario.zuogongjiao.app.ext.setVisibleOrInvisible
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.annual.activity.FaceAgreementActivity
import com.landario.zuogongjiao.app.ui.annual.activity.FaceRecognizeActivity
import com.landario.zuogongjiao.app.ui.annual.dialog.FaceCheckDialog
import com.landario.zuogongjiao.app.ui.buycard.dialog.UploadCheckInfoDialog
import com.landario.zuogongjiao.app.ui.buycard.viewmodel.IcCardDetailViewModel
import com.landario.zuogongjiao.app.ui.card.bean.GetICProductListBean
import com.landario.zuogongjiao.app.ui.card.bean.GetIcProductDetailBean
import com.landario.zuogongjiao.app.util.StringUtils
import com.landario.zuogongjiao.app.widget.RoundTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class IcCardShopTwoActivity : BaseDbActivity<ActivityIcCardShopTwoBinding>(), EasyPermissions.PermissionCallbacks {
    companion object {
        /**
         * 请求摄像头权限
         */
        const val REQ_CAMERA_PERMISSION_FOR_FACE_RECOGNIZE = 0x999
    }

    private val mAdapter = PriceAdapter()

    private val mViewModel: IcCardDetailViewModel by viewModels()

    override fun layoutId(): Int = R.layout.activity_ic_card_shop_two

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.rv.layoutManager = GridLayoutManager(this, 3)
        mDatabind.rv.adapter = mAdapter

        // Tapping the selected item again clears the selection to -1, and tapping another item
        // moves it; for example, with item 2 selected, tapping 2 gives -1 and a recharge price of
        // 0.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (position == mAdapter.selectIndex) {
                mAdapter.selectIndex = -1
            } else {
                mAdapter.selectIndex = position
            }
            // Stores the tapped amount, or 0 when nothing is selected; if the detail has not
            // loaded yet, the safe call leaves nothing to update.
            mViewModel.mDetail?.mRechargePrice = if(mAdapter.selectIndex < 0) 0 else mAdapter.getItem(position)
        }

        //列表页跳转过来的详情
        val detail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "detail",
                GetICProductListBean.ListDTO::class.java
            )
        } else {
            intent.getSerializableExtra("detail") as? GetICProductListBean.ListDTO
        }

        detail?.let {
            getIcCardDetail(it)
        }
    }

    /**
     * 请求IC卡详情
     */
    private fun getIcCardDetail(item: GetICProductListBean.ListDTO) {
        // The detail is stored first so that goToIcCardPrepareOrderActivity can read it later; the
        // failure callback does nothing.
        mViewModel.getICCardDetail(item.id, {
            mViewModel.mDetail = it

            // A null description loads an empty page rather than failing.
            mDatabind.web.loadDataWithBaseURL("", it.product_detail ?: "", "text/html", "UTF-8", "")
            mDatabind.tvTypeName.text = it.product_type_name
            mDatabind.tvNum.text = "库存:${it.product_num}"
            mDatabind.tvName.text = it.product_name
            mDatabind.tvProductPrice.text = "¥${it.product_price.removeZeroAndDot()}"
            mDatabind.iv.load(it.product_pic)
            mDatabind.iv.radius(8)
            mAdapter.setNewInstance(it.recharge_money.toMutableList())

            // Stock arrives as a string, so only the exact text "0" counts as sold out and greys
            // the button.
            mDatabind.tvNext.setBackgroundColor(if (it.product_num == "0") "#CED1D8" else "#0086FF")

            // The handler captures the loaded detail; checks run in order: stock, then no check,
            // then document check, then face check. With is_face=1 and is_verify=1 the document
            // dialog wins, and flag values outside 0/1 match no branch, so the click does nothing.
            mDatabind.tvNext.setOnClickListener { _ ->
                if(it.product_num == "0") {
                    Toaster.show("没有库存!")
                    return@setOnClickListener
                }
                if (it.is_face == 0 && it.is_verify == 0) { //不核验人脸信息
                    goToIcCardPrepareOrderActivity()
                } else if (it.is_verify == 1) { //需要核验资料
                    showCheckInfoDialog(
                        it.pic_msg_id ?: "",
                        it.base_msg_id ?: "",
                        it
                    )
                } else if (it.is_face == 1) { //需要人脸识别
                    showFaceCheckDialog()
                }
            }

        }, {

        })
    }

    /**
     * 跳转确认订单
     */
    private fun goToIcCardPrepareOrderActivity() {
        // Does nothing if the detail has not loaded.
        mViewModel.mDetail?.let {
            startActivity(
                Intent(this, ICCardPrepareOrderActivity::class.java).putExtras(
                    "detail" to it
                )
            )
        }
    }

    /**
     * 弹出人脸识别失败对话框
     */
    private fun showFaceRecognizeFailureDialog() {
        // Built with 1, where the first face dialog uses 0; confirming retries recognition without
        // rechecking the camera permission.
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

    /**
     * 弹出人脸识别对话框
     */
    private fun showFaceCheckDialog() {
        val dialog = FaceCheckDialog(this, 0)
        dialog.setOnAgreementClickListener {
            startActivity(Intent(this, FaceAgreementActivity::class.java).putExtras())
        }

        dialog.setOnConfirmClickListener {
            // If the camera permission is missing, the request result later reaches
            // onPermissionsGranted, which continues to goFaceRecognize.
            if (EasyPermissions.hasPermissions(this, android.Manifest.permission.CAMERA)) {
                goFaceRecognize()
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    "坐公交需要获取相机权限进行人脸识别",
                    REQ_CAMERA_PERMISSION_FOR_FACE_RECOGNIZE,
                    android.Manifest.permission.CAMERA
                )
            }
        }

        XPopup.Builder(this)
            .asCustom(dialog)
            .show()
    }

    /**
     * 跳转人脸核验界面
     */
    private fun goFaceRecognize(){
        val starter = Intent(this, FaceRecognizeActivity::class.java)
        val ghostFragment = GhostFragment()

        // Raises the shared counter so each launch gets a request code not used before in this
        // process.
        ActivityMessenger.sRequestCode++
        ghostFragment.init(ActivityMessenger.sRequestCode, starter) { data ->
            data?.let {
                if (it.getBooleanExtra("result", false)) {
                    goToIcCardPrepareOrderActivity()
                } else {
                    showFaceRecognizeFailureDialog()
                }
            }
            // Removing the fragment after each result keeps repeated attempts from piling up
            // hidden fragments.
            supportFragmentManager.beginTransaction().remove(ghostFragment)
                .commitAllowingStateLoss()
        }

        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, instead of throwing.
        supportFragmentManager.beginTransaction()
            .add(ghostFragment, "GhostFragment")
            .commitAllowingStateLoss()
    }

    /**
     * 弹出信息核验对话框
     */
    private fun showCheckInfoDialog(picId: String, baseId: String, detail: GetIcProductDetailBean) {
        // Confirming passes both message IDs (empty when the detail had null) and the full detail
        // to InfoCheckActivity.
        val dialog = UploadCheckInfoDialog(this)
        dialog.setOnConfirmListener {
            startActivity(
                Intent(this, InfoCheckActivity::class.java).putExtras(
                    "picId" to picId,
                    "baseId" to baseId,
                    "detail" to detail
                )
            )
        }

        XPopup.Builder(this)
            .asCustom(dialog)
            .show()
    }

    /**
     * Left empty because loading popups are driven by the view model observers in createObserver.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun createObserver() {
        // Shared by both observers; each show builds a new popup, and dismiss closes only the most
        // recently shown one.
        var d: LoadingPopupView? = null
        mViewModel.loadingChange.showDialog.observeInActivity(this, { m ->
            d = XPopup.Builder(this@IcCardShopTwoActivity)
                .asLoading()
            d?.show()
        })
        mViewModel.loadingChange.dismissDialog.observeInActivity(this, { m ->
            d?.dismiss()
        })
        // Either bus event with true closes this screen, so the flow ends after payment or
        // cancellation elsewhere.
        LiveEventBus.get<Boolean>("PAY_SUCCESS").observe(this) {
            if (it) {
                finish()
            }
        }
        LiveEventBus.get<Boolean>("CANCEL_BUY_IC_CARD").observe(this) {
            if (it) {
                finish()
            }
        }
    }

    /**
     * Only a permanent denial opens the settings dialog; a plain denial leaves the user on this
     * screen with no message.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        //当用户点击拒绝和不在询问时执行
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setTitle("权限以被禁用")
                .setRationale("请至设置中打开相机权限")
                .build()
                .show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == REQ_CAMERA_PERMISSION_FOR_FACE_RECOGNIZE) {
            goFaceRecognize()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results must be forwarded so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //监听回调必须调用将results传给easy permission
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    /**
     * Renders each recharge amount as a grid cell and highlights one selected cell.
     */
    private inner class PriceAdapter :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.rv_item_ic_card_detail_price) {
        /**
         * -1 means no selection; the setter redraws every item so both the old and the new cell
         * update.
         */
        var selectIndex: Int = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(holder: BaseViewHolder, item: Int) {
            // Compares the holder's adapter position with selectIndex, which stores list
            // positions.
            val index = holder.adapterPosition
            val iv: ImageView = holder.getView(R.id.ivRight)
            val tv: RoundTextView = holder.getView(R.id.tv)

            // The integer amount is formatted through StringUtils and shown with the yuan unit; a
            // check icon and a blue border mark the selected cell.
            tv.text = StringUtils.subZeroAndDot(item.toString()) + "元"
            iv.setVisibleOrInvisible(index == selectIndex)
            tv.setBorderColor(if (index == selectIndex) "#0086FF" else "#ECECEC")
        }
    }
}
