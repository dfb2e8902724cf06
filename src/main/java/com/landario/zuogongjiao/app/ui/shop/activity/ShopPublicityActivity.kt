/*
 * Shows a merchant's promotional page. It reads the "merchant" and "id" extras, asks the view
 * model to load the merchant, and fills the header, contact rows, description web view,
 * group-purchase list and video list from the observed bean. Taps on the address, distance or
 * guide row open a map chooser using the loaded coordinates. Product rows open the details or
 * payment screen only when productStat is 0. Video players are released when the video list
 * scrolls out of view and when the activity is destroyed. The phone path asks for permission and
 * then dials the loaded number.
 */
package com.landario.zuogongjiao.app.ui.shop.activity

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.databinding.ActivityPublicityShopBinding
import com.landario.zuogongjiao.app.dialog.PermissionDialog
import com.landario.zuogongjiao.app.dialog.SelectMapDialog
import com.landario.zuogongjiao.app.ext.init
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.setBold
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.ui.shop.adapter.GroupPurchaseAdapter
import com.landario.zuogongjiao.app.ui.shop.model.ProductDetails
import com.landario.zuogongjiao.app.ui.shop.viewmodel.ShopPublicityViewModel
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.ScreenUtil
import com.landario.zuogongjiao.app.util.StringUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * @des 商家宣传页
 */
class ShopPublicityActivity : BaseDbActivity<ActivityPublicityShopBinding>() {

    /**
     * Explanation dialog shown while the phone permission request is pending; both permission
     * callbacks dismiss it.
     */
    private var locationDialog: PermissionDialog? = null

    private val adapter = GroupPurchaseAdapter()

    private val viewModel: ShopPublicityViewModel by viewModels()

    private val TAG = ShopPublicityActivity::class.java.simpleName

    /**
     * Reused on every scroll event as the output buffer for getGlobalVisibleRect, so no Rect is
     * allocated per event.
     */
    private var mRect = Rect()

    private val phone: Array<String> = arrayOf("android.permission.READ_PHONE_STATE")//拨打电话权限
    override fun layoutId() = R.layout.activity_publicity_shop

    override fun initView(savedInstanceState: Bundle?) {
        // Gives the layout binding this activity, so layout expressions can reach its public
        // methods such as servicePhone.
        mDatabind.activity = this
        transparentStatusBarAndDarkFont()
        mDatabind.tvPublicityName.setBold(true)
        mDatabind.tvGroupPurchase.setBold(true)
        mDatabind.ivBack.setOnClickListener { finish() }
        // A missing extra becomes an empty string and is still passed to the query.
        val merchant = intent.getStringExtra("merchant") ?: ""
        val id = intent.getStringExtra("id") ?: ""
        viewModel.queryMerchantByParam(merchant, id)

        iniRv()

        // getGlobalVisibleRect returns false when no part of rvVideo is on screen; only in that
        // case are all players released.
        mDatabind.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            if (!mDatabind.rvVideo.getGlobalVisibleRect(mRect)) {
                // 视频列表不在可视区域内时释放视频
                JzvdStd.releaseAllVideos()
            }
        })

        mDatabind.tvAddress.setOnClickListener { goToMap() }

        mDatabind.tvDistance.setOnClickListener { goToMap() }

        mDatabind.llGuide.setOnClickListener { goToMap() }
    }

    private fun goToMap() {
        // Does nothing until the bean has loaded, or when either coordinate is null. A null name
        // is passed as an empty string.
        viewModel.bean.value?.let { bean ->
            if (null != bean.latitude && null != bean.longitude) {
                val dialog = SelectMapDialog(
                    this@ShopPublicityActivity,
                    bean.latitude,
                    bean.longitude,
                    bean.name ?: ""
                )
                XPopup.Builder(this).asCustom(dialog).show()
            }
        }
    }


    override fun onBackPressed() {
        //处理返回事件
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }


    private fun iniRv() {
        mDatabind.rvGroupPurchase.adapter = adapter

        // Taps on tv_use_state go to the child click listener below instead of the item click
        // listener.
        adapter.addChildClickViewIds(R.id.tv_use_state)

        adapter.setOnItemClickListener { adapter, _, position ->
            val details = adapter.getItem(position) as ProductDetails
            val id = details.id
            // 商品状态为0时才可进入详情页
            val stat = details.productStat
            // With productStat 1, or with a null id, the tap is ignored.
            if (null != id && 0 == stat) {
                startActivity(
                    Intent(this, ProductDetailsActivity::class.java).putExtras(
                        Pair(
                            "id",
                            id
                        )
                    )
                )
            }
        }
        adapter.setOnItemChildClickListener { adapter, _, position ->
            val details = adapter.getItem(position) as ProductDetails
            if (null != details.id && 0 == details.productStat) {
                // Kept so the order observer can pair a later order with these product details.
                viewModel.shop = details
                val pairs = Pair("details", details)
                startActivity(Intent(this, ProductPayActivity::class.java).putExtras(pairs))
            }
        }
    }

    private fun startPhoneActivity(tel: String) {
        // Any failure to start the dial screen, such as having no handler for ACTION_DIAL, is
        // swallowed silently.
        kotlin.runCatching {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$tel")
            startActivity(intent)
        }
    }

    /**
     * 拨打电话
     */
    fun servicePhone(view: View) {
        // The request starts first. The explanation dialog below only appears when the permission
        // is not yet granted and the stored flag has not been set.
        XXPermissions.with(this).permission(phone).request(phoneRequest)

        // The flag key, with its leading space, must match the key written in both callbacks.
        if (!XXPermissions.isGranted(this, phone) && !MMKVUtil.decodeBoolean(" Permission_ACCESS_FINE_PHONE")) {
            // The action bar height is passed to the dialog as its offset value.
            val navBarHeight = ImmersionBar.getActionBarHeight(this)
            val title = this.getString(R.string.tv_permission_phone_title)
            val content = this.getString(R.string.tv_permission_phone_content)

            locationDialog = PermissionDialog(this@ShopPublicityActivity, navBarHeight, title, content)

            XPopup.Builder(this)
                .popupWidth(ScreenUtil.getScreenWidthPixels(MyApplication.mContext)).popupAnimation(
                    PopupAnimation.TranslateFromTop
                )
                .asCustom(locationDialog)
                .show()
        }
    }

    private val phoneRequest: OnPermissionCallback = object : OnPermissionCallback {
        override fun onGranted(permissions: List<String>, all: Boolean) {
            locationDialog?.dismiss()

            // Written on both grant and denial, so the explanation dialog is shown only until the
            // first answer is recorded.
            MMKVUtil.encode(" Permission_ACCESS_FINE_PHONE", true)

            viewModel.bean.value?.let {
                // With no phone number loaded, the grant produces no call.
                val phone = it.phone ?: return
                startPhoneActivity(phone)
            }
        }

        override fun onDenied(permissions: List<String>, never: Boolean) {
            locationDialog?.dismiss()

            MMKVUtil.encode(" Permission_ACCESS_FINE_PHONE", true)

            if (never) {
                Toaster.show("被永久拒绝授权，请手动授予电话权限")
            } else {
                Toaster.show("获取电话权限失败")
            }

            // The dial screen is still opened after a denial whenever a phone number is loaded.
            viewModel.bean.value?.phone?.let { startPhoneActivity(it) }
        }
    }

    /**
     * Both loading hooks have empty bodies, so loading calls do nothing on this screen.
     */
    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    override fun createObserver() {
        viewModel.bean.observe(this) { bean ->
            bean?.merchant_master_image?.let {
                mDatabind.ivPublicity.load(it)
            }
            bean?.name?.let {
                mDatabind.tvPublicityName.text = it
            }
            bean?.business_hours?.let {
                mDatabind.tvTime.text = it
            }

            bean?.phone?.let {
                mDatabind.tvPhone.text = it
            }
            bean?.addr?.let {
                mDatabind.tvAddress.text = it
            }
            bean?.distance?.let {
                mDatabind.tvDistance.text = "(距您${StringUtils.formatDistanceTwo(it)})"
            }
            bean?.merchant_describe?.let {
                mDatabind.webview.init(it)
            }
            // A null list and an empty list both hide the purchase section. Only a non-null list
            // is handed to the adapter.
            if (null != bean?.productList) {
                mDatabind.rvGroupPurchase.visibleOrGone(!bean.productList.isNullOrEmpty())
                mDatabind.llPurchase.visibleOrGone(!bean.productList.isNullOrEmpty())
                adapter.setList(bean.productList)
            } else {
                mDatabind.rvGroupPurchase.gone()
                mDatabind.llPurchase.gone()
            }
            // A null or empty video string stops the observer here, leaving any earlier video
            // adapter in place.
            if (bean?.merchant_videos.isNullOrEmpty()) return@observe
            bean?.merchant_videos?.let {
                if (it.isNotEmpty()) {
                    LogUtils.dTag(TAG, it)
                    // The field is a comma-separated list of video addresses, so "a.mp4,b.mp4"
                    // yields two player rows.
                    val list = it.split(",")
                    // A fresh adapter is created on each emission and replaces the previous one.
                    val videoAdapter = VideoAdapter()
                    mDatabind.rvVideo.adapter = videoAdapter
                    videoAdapter.setNewInstance(list.toMutableList())
                }
            }
        }

        viewModel.order.observe(this) {
            it?.let{
                viewModel.shop?.let { details ->
                    startActivity(Intent(this, ProductPayActivity::class.java).putExtras(Pair("order", it),Pair("details", details)))
                }
            }
        }
    }


    private inner class VideoAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_item_video_play) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // When no proxy is returned, the URL becomes an empty string.
            val proxy = MyApplication.getProxy(this@ShopPublicityActivity)
            val url: String = proxy?.getProxyUrl(item) ?: ""

            val video: JzvdStd = holder.getView(R.id.player)
            video.posterImageView.load(R.drawable.ic_video_introduce)
            // Each player is set up with an empty title and screen mode 0.
            video.setUp(url, "", 0)
        }

    }

    override fun onDestroy() {
        // Stops every player before the base class tears the activity down.
        JzvdStd.releaseAllVideos()
        super.onDestroy()
    }
}
