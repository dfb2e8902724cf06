/*
 * Shows a confirm-order screen for one product received in the intent under "details". The user
 * can change the quantity up to the product's per-order limit, pick a coupon, write a remark, fill
 * in per-unit check forms when isCheck is 1, choose WeChat or Alipay, and submit. The quantity
 * lives in viewModel.productCount. mCheckListData holds one list of fields per unit, and
 * CheckAdapter shows either all of it or its first two entries. initView stores viewModel.shop,
 * which the listeners and price renderers read afterwards. createObserver turns view-model results
 * into price text, navigation to pending-order screens and payment launches; an Alipay status of
 * 9000, a true points result or a true PAY_SUCCESS event each close the screen.
 */
package com.landario.zuogongjiao.app.ui.shop.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.ext.view.canSelect
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityProductPayBinding
import com.landario.zuogongjiao.app.ext.buildSpannableString
import com.landario.zuogongjiao.app.ext.content
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.radius
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ext.setVisibleOrInvisible
import com.landario.zuogongjiao.app.ext.toFloatOrZero
import com.landario.zuogongjiao.app.ext.toIntOrZero
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.buycard.activity.InfoCheckActivity
import com.landario.zuogongjiao.app.ui.code.model.SignBean
import com.landario.zuogongjiao.app.ui.shop.dialog.EditIDDialog
import com.landario.zuogongjiao.app.ui.shop.dialog.IsHaveWaitPayDialog
import com.landario.zuogongjiao.app.ui.shop.dialog.SelectCouponDialog
import com.landario.zuogongjiao.app.ui.shop.model.CreateOrderBean
import com.landario.zuogongjiao.app.ui.shop.model.ProductDetails
import com.landario.zuogongjiao.app.ui.shop.viewmodel.ProductPayViewModel
import com.landario.zuogongjiao.app.util.WechatPayReq
import com.lxj.xpopup.XPopup
import java.math.BigDecimal

/**
 * Works with ProductPayViewModel, which does the coupon, price and order requests; this class only
 * renders and validates.
 */
class ProductPayActivity : BaseDbActivity<ActivityProductPayBinding>() {

    private val viewModel by viewModels<ProductPayViewModel>()

    private val TAG = "ProductPayActivity"

    /**
     * Its data is either mCheckListData itself or a two-entry subList view of it, and removeLast
     * tells the two apart by identity.
     */
    val mCheckAdapter = CheckAdapter()

    /**
     * The outer index is the unit number counted from zero, and each inner list has one CheckBean
     * per baseMsgList field with an empty value. It is filled at start only when isCheck is 1, but
     * the add button appends a unit on every increment.
     */
    private val mCheckListData = mutableListOf<List<CreateOrderBean.CheckBean>>()

    override fun layoutId() = R.layout.activity_product_pay

    override fun initView(savedInstanceState: Bundle?) {
        // Hands this activity to the layout binding, whose public methods pay, checkWechat and
        // checkAlipay take a View.
        mDatabind.activity = this
        viewModel.productCount.value = 1
        mDatabind.ivOrder.radius(5)
        whiteStatusBarStyle()
        mDatabind.root.tvTitle.text = "确认订单"
        mDatabind.rvCheck.adapter = mCheckAdapter
        mDatabind.root.ivBack.setOnClickListener { finish() }
        // Alipay starts as the selected method in the view.
        mDatabind.ivWechatSelect.canSelect(false)
        mDatabind.ivAlipaySelect.canSelect(true)
        // API 33 and above use the typed overload; older versions cast, which yields null if the
        // extra is missing or of another type.
        val mShopBean =
            if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(
                "details", ProductDetails::class.java
            ) else intent.getSerializableExtra("details") as? ProductDetails
        // Without a product, viewModel.shop stays null, so the quantity limit later falls back to
        // 1 and no check rows exist.
        if (mShopBean != null) {
            viewModel.shop = mShopBean
            initShop(mShopBean)
            refreshCanNum()
            mDatabind.ivShopName.text = mShopBean.productName
            mDatabind.llCheck.setVisibleOrGone(mShopBean.isCheck == 1)
            if (mShopBean.isCheck == 1) {
                // Each field starts with an empty value; a null baseMsgList gives one unit with no
                // fields.
                val listOf = mShopBean.baseMsgList?.map {
                    CreateOrderBean.CheckBean(
                        it.check_name,
                        "",
                        it.input_notify,
                        it.input_digit,
                        it.is_required
                    )
                }?.toMutableList() ?: mutableListOf()
                mCheckListData.add(listOf)
                mCheckAdapter.setNewInstance(mCheckListData)
                // With the single starting unit this always hides the toggle; it appears from the
                // third unit on.
                mDatabind.llExpand.setVisibleOrGone(mCheckListData.size > 2)
            }
        }

        //商品数量默认是1
        viewModel.productCount.value = 1

        initPriceImage()

        initListener()
    }

    //刷新可用优惠券数量
    fun refreshCanNum() {
        viewModel.getCanUserNum {
            if (it > 0) {
                mDatabind.tvCoupon.text = "有${it}张可用优惠券"
            } else {
                mDatabind.tvCoupon.text = "暂无可用的优惠券"
            }
        }
    }

    private fun initListener() {

        mDatabind.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, c: Int, a: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, b: Int, c: Int) {

            }

            // Stores the remark on every edit and shows the current length against 200.
            override fun afterTextChanged(s: Editable?) {
                viewModel.remark = mDatabind.etRemark.content()
                mDatabind.tvInputCount.text = "${mDatabind.etRemark.text.length}/200"

            }
        })

        mDatabind.ivProductNumReduce.setOnClickListener {
            // An unset count is treated as 1.
            var num = viewModel.productCount.value ?: 1

            LogUtils.dTag(TAG, "减去后的数量:$num")
            // Acts only at 2 or more, so the count never goes below 1. Each quantity change clears
            // the chosen coupon and refetches the usable count.
            if (num >= 2) {
                num--
                viewModel.productCount.value = num
                viewModel.mCouponId = ""
                refreshCanNum()
                LogUtils.dTag(TAG, "减去后的数量:${viewModel.productCount.value}")
                // removeLast drops the last unit from mCheckListData and shows the full list again
                // when it was collapsed.
                mCheckAdapter.removeLast()
                // Reads the adapter size after removal, so the label and toggle match what is now
                // listed.
                updateExpand()
                initPriceImage()
                // Redraws the prices for the new count; the value was set just above, so the
                // non-null assertion holds.
                viewModel.shop?.let { initShop(it, viewModel.productCount.value!!) }
            }
        }
        mDatabind.ivProductAdd.setOnClickListener {
            var num = viewModel.productCount.value ?: 1
            // buyNumOne is the upper bound, 1 when there is no product. With buyNumOne 3 the count
            // goes 1, 2, 3 and a fourth click does nothing.
            if (num < (viewModel.shop?.buyNumOne ?: 1)) {
                // A unit is appended whether or not isCheck is 1; the list is only shown when it
                // is.
                mCheckListData.add(viewModel.shop?.baseMsgList?.map {
                    CreateOrderBean.CheckBean(
                        it.check_name,
                        "",
                        it.input_notify,
                        it.input_digit,
                        it.is_required
                    )
                } ?: emptyList())
                val expand = mCheckListData.size > 2
                num++
                viewModel.productCount.value = num
                viewModel.mCouponId = ""
                refreshCanNum()
                // Resetting to the full list means that adding always leaves the list expanded.
                if (viewModel.shop?.isCheck == 1) mCheckAdapter.setNewInstance(mCheckListData)
                mDatabind.llExpand.setVisibleOrGone(expand)
                updateExpand()
                // Redraws all rows, since the list instance was changed in place.
                mCheckAdapter.notifyDataSetChanged()
                initPriceImage()
                viewModel.shop?.let { initShop(it, viewModel.productCount.value!!) }
            }
        }
        //优惠券选择
        mDatabind.llCoupon.setOnSingleClickListener {
            // The dialog opens only when the coupon list is not empty; otherwise the click has no
            // visible effect.
            viewModel.getProductCouponList { list ->
                if (list.isNotEmpty()) {
                    val dialog = SelectCouponDialog(
                        this,
                        viewModel.mCouponId,
                        lifecycleScope,
                        list
                    ).apply {
                        // Picking a coupon asks for the saving and final price, which arrive
                        // through the saveAndFinalPrice observer. The id is kept so the dialog
                        // marks it next time.
                        setOnSelectClickListener { couponBean ->
                            viewModel.getSaveAndFinalPrice(couponBean.id)
                            viewModel.mCouponId = couponBean.id
                        }
                        setOnCouponDelListener {
                            refreshCanNum()
                        }
                    }
                    XPopup.Builder(this).asCustom(dialog).show()

                }
            }
        }
    }

    override fun createObserver() {
        viewModel.saveAndFinalPrice.observe(this) {
            // Both strings are turned into floats with toFloatOrZero before display.
            val savePrice = it.savePrice.toFloatOrZero()
            val finalPrice = it.finalPrice.toFloatOrZero()
            // Replaces the coupon-count text with the saving once a price result arrives.
            mDatabind.tvCoupon.text = "-¥$savePrice"
            listOf(
                mDatabind.tvPayDetail
            ).forEach { v ->
                val points = viewModel.shop?.points ?: 0
                val count = viewModel.productCount.value ?: 1
                val type = viewModel.shop?.getType ?: "1"
                v.buildSpannableString {
                    // When there are no points and no cash left, only a grey ¥0 is shown. For
                    // example, points 10, count 2, type "1" and final 5.5 render as 20积分+¥5.5.
                    if (points <= 0 && !(finalPrice > 0.0F)) {
                        addText("¥0") {
                            setColor("#555555")
                        }
                        return@buildSpannableString
                    }
                    if (points > 0) {
                        addText(
                            "${
                                (points * count)
                            }${
                                if (type == "1") "积分" else "绿色积分"
                            }"
                        ) {
                            setColor(
                                if (type == "1") "#D90000" else "#2CB940"
                            )
                        }
                        if (finalPrice > 0.0F) {
                            addText("+¥${finalPrice}") {
                                setColor("#555555")
                            }
                        }
                    } else {
                        addText("¥$finalPrice") {
                            setColor("#D90000")
                        }
                    }
                }
            }
        }
        // When having is true, a dialog offers the order list on tab 1; otherwise the
        // pending-payment screen opens with the order number (empty if null) and the order itself.
        viewModel.order.observe(this) {
            it?.let {
                if (it.having) {
                    //有未支付的
                    XPopup.Builder(this)
                        .asCustom(
                            IsHaveWaitPayDialog(this) {
                                startActivity(
                                    Intent(this, MineOrderActivity::class.java).putExtras(
                                        "tabIndex" to 1
                                    )
                                )
                            }
                        ).show()
                } else {
                    startActivity(
                        Intent(this, ProductWaitPayActivity::class.java).putExtras(
                            "orderNo" to (it.orderNo ?: ""),
                            "order" to it
                        )
                    )
                }
            }
        }
        viewModel.productCount.observe(this) {
            LogUtils.dTag(TAG, "数量:$it")
            mDatabind.tvProductCount.text = it.toString()
        }
        // Toggles between the first two units and the full list.
        mDatabind.llExpand.setOnClickListener {
            // true when every entry is currently shown, so the click collapses the list
            val expand =
                mCheckListData.size > 2 && (mCheckListData.size == mCheckAdapter.data.size)
            // Label and icon follow the state before the toggle, so collapsing shows the expand
            // text and expanding shows the collapse text.
            mDatabind.tvExpand.text = if (expand) "展开全部" else "收起全部"
            mDatabind.ivExpand.load(if (expand) R.mipmap.iv_code_bus_down_arr else R.mipmap.iv_arr_down)
            if (expand) {
                if (mCheckListData.size >= 2) {
                    // subList returns a view backed by mCheckListData, so adapter data is then a
                    // different object from mCheckListData, which removeLast relies on.
                    mCheckAdapter.setNewInstance(mCheckListData.subList(0, 2))
                }
            } else {
                mCheckAdapter.setNewInstance(mCheckListData)
            }
        }
        // The value is the Alipay order string produced by the order request.
        viewModel.aliPay.observe(this) {
            //支付宝支付回调
            aliPay(it)
        }
        viewModel.weChat.observe(this) {
            //微信支付
            it?.let { it1 -> weChatPay(it1) }
        }
        // Only a true result closes the screen; false or null leaves it open.
        viewModel.points.observe(this) {
            //积分支付回调
            it?.let {
                if (it) {
                    //支付成功
                    finish()
                }
            }
        }
        // App-wide success event, posted from outside this class, that also closes this screen.
        LiveEventBus.get<Boolean>("PAY_SUCCESS").observe(this) {
            //支付成功
            if (it != null && it) {
                finish()
            }
        }
    }

    /**
     * Derives the toggle from the adapter's current size, not from mCheckListData. For example,
     * with five units collapsed to two, the toggle is hidden.
     */
    private fun updateExpand() {
        mDatabind.tvExpand.text =
            if (mCheckAdapter.data.size > 2) "收起全部" else "展开全部"
        mDatabind.llExpand.setVisibleOrGone(mCheckAdapter.data.size > 2)
        mDatabind.ivExpand.load(if (mCheckAdapter.data.size > 2) R.mipmap.iv_arr_down else R.mipmap.iv_code_bus_down_arr)
    }

    /**
     * The add icon switches to ic_price_add when the count reaches the limit, and the reduce icon
     * turns gray at a count of 1.
     */
    private fun initPriceImage() {
        val productCount = viewModel.productCount.value
        val productNumMax = viewModel.shop?.buyNumOne ?: 1
        val add = if (productCount == productNumMax) {
            R.mipmap.ic_price_add
        } else {
            R.mipmap.ic_price_add_dark
        }
        val reduce = if (productCount == 1) {
            R.mipmap.ic_price_gray
        } else {
            R.mipmap.ic_price_reduce
        }
        mDatabind.ivProductAdd.load(add)
        mDatabind.ivProductNumReduce.load(reduce)
    }

    /**
     * Writes the same price text into tvTotalMoney and tvPayDetail; tvPayDetail is later
     * overwritten by the saveAndFinalPrice observer once a coupon is picked.
     */
    private fun initShop(productDetails: ProductDetails, num: Int = 1) {
        LogUtils.eTag(TAG, "initShop,$productDetails,$num")
        mDatabind.ivOrder.load(productDetails.productPic)
        mDatabind.tvName.text = productDetails.merchantName
        mDatabind.ivShopName.text = productDetails.productName
        mDatabind.ivShopType.text = if (productDetails.getType == "0") "生活商品" else "积分商品"
        listOf(
            mDatabind.tvTotalMoney, mDatabind.tvPayDetail,
        ).forEach { v ->
            v.buildSpannableString {
                val points = productDetails.points ?: 0
                if (points > 0) {
                    addText(
                        "${
                            (points * num)
                        }${
                            if (productDetails.getType == "1") "积分" else "绿色积分"
                        }"
                    ) {
                        setColor(
                            if (productDetails.getType == "1") "#D90000" else "#2CB940"
                        )
                    }
                    //积分商品有可能有余额支付
                    if (productDetails.price != null && productDetails.price!! > 0.00) {
                        // Multiplies as BigDecimal built from strings, so a price of 0.1 times 3
                        // prints 0.3 rather than a binary-float tail.
                        addText(
                            "+¥${
                                BigDecimal(
                                    productDetails.price.toString()
                                ) * BigDecimal(
                                    num.toString()
                                )
                            }"
                        ) {
                            setColor("#555555")
                        }
                    }
                } else {
                    // For a cash-only product, a price of null or zero adds no text and leaves the
                    // view empty.
                    val value = (productDetails.price ?: 0.00)
                    if (value > 0.0) {
                        addText("¥${BigDecimal(value.toString()) * BigDecimal(num.toString())}") {
                            setColor("#D90000")
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the signed order to WechatPayReq; the outcome is not observed here.
     */
    private fun weChatPay(orderInfo: SignBean) {
        WechatPayReq.sendWechatPayReq(this, orderInfo)
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. A null order
     * string starts nothing.
     */
    private fun aliPay(orderInfo: String?) {
        if (orderInfo != null) {
            val r = Runnable {
                val alipay = PayTask(this@ProductPayActivity)
                val result = alipay.payV2(orderInfo.trim()
                    .toString().replace("/r/n", ""), true)
                ("支付宝支付$result").loge("支付结果")
                // In the Alipay SDK result map, resultStatus 9000 means payment succeeded; other
                // statuses leave the screen open.
                if (result["resultStatus"] == "9000") {
                    finish()
                }
            }
            val thread = Thread(r)
            thread.start()
        }
    }

    /**
     * Checks every field of every unit before ordering. An empty required field shows a prompt and
     * stops; a filled value shorter than input_digit also stops, so with input_digit "18" a
     * 17-character value is rejected. A non-numeric input_digit disables the length check.
     */
    fun pay(view: View) {
        mCheckListData.forEach {
            it.forEach {
                if (it.is_required == 1 && it.v.isEmpty()) {
                    Toaster.show("请输入" + it.k)
                    return
                }
                val length = it.input_digit.toIntOrZero()
                if (it.v.isNotEmpty() && length > 0 && it.v.length < length) {
                    //长度不符
                    Toaster.show(it.k + "内容长度不小于" + length + "个字符!")
                    LogUtils.eTag(InfoCheckActivity.TAG, "error:$it")
                    return
                }
            }
        }
        // With isCheck 1 all units are sent, even when the list is collapsed; otherwise the
        // adapter's data is sent.
        viewModel.createOrder(
            if (viewModel.shop?.isCheck == 1) mCheckListData else mCheckAdapter.data
        )
    }

    fun checkWechat(view: View) {
        mDatabind.ivWechatSelect.canSelect(true)
        mDatabind.ivAlipaySelect.canSelect(false)
        // payType 1 stands for WeChat and 2 for Alipay; these two methods are the only places
        // shown that set it.
        viewModel.payType = 1
    }

    fun checkAlipay(view: View) {
        mDatabind.ivWechatSelect.canSelect(false)
        mDatabind.ivAlipaySelect.canSelect(true)
        viewModel.payType = 2
    }

    /**
     * Both loading hooks are empty, so no loading indicator appears during requests.
     */
    override fun dismissLoading() {}

    override fun showLoading(message: String) {}

    /**
     * Binds one row per unit; each row nests a ChildAdapter listing that unit's fields.
     */
    inner class CheckAdapter :
        BaseQuickAdapter<List<CreateOrderBean.CheckBean>, BaseViewHolder>(R.layout.rv_item_order_check_info) {

        override fun convert(holder: BaseViewHolder, item: List<CreateOrderBean.CheckBean>) {
            // Rows are numbered from 1 by adapter position.
            holder.setText(
                R.id.tvIndex, "数量${holder.absoluteAdapterPosition + 1}"
            )
            val rvChild = holder.getView<RecyclerView>(R.id.rvChild)
            // A fresh ChildAdapter is created on every bind, so a rebind always reflects the
            // current field values.
            val adapter = ChildAdapter()
            rvChild.adapter = adapter
            adapter.setNewInstance(item.toMutableList())
            val ivEdit = holder.getView<ImageView>(R.id.ivEdit)
            ivEdit.setOnClickListener {
                // The dialog gets a new list holding the same CheckBean objects; on OK the whole
                // outer adapter is redrawn to show whatever values they now hold.
                val dialog = EditIDDialog(this@ProductPayActivity, item.toMutableList()).apply {
                    setOnOKClickListener {
                        this@ProductPayActivity.mCheckAdapter.notifyDataSetChanged()
                    }
                }
                XPopup.Builder(this@ProductPayActivity).asCustom(dialog).show()
            }

        }

        inner class ChildAdapter :
            BaseQuickAdapter<CreateOrderBean.CheckBean, BaseViewHolder>(R.layout.rv_item_order_check_info_child) {

            override fun convert(
                holder: BaseViewHolder, item: CreateOrderBean.CheckBean
            ) {
                holder.absoluteAdapterPosition
                val tvKey = holder.getView<TextView>(R.id.tvKey)
                tvKey.text = item.k
                // The key ends up visible only when a value is present, and invisible otherwise so
                // the row keeps its spacing.
                tvKey.gone()
                tvKey.setVisibleOrInvisible(item.v.isNotEmpty())
                val tvValue = holder.getView<TextView>(R.id.tvValue)
                tvValue.setVisibleOrInvisible(item.v.isNotEmpty())
                tvValue.text = item.v
                if (item.v.isEmpty()) {
                    tvValue.setHint(item.hint)
                }
            }
        }

        /**
         * When collapsed, the last unit is removed from the backing list and the full list is
         * shown again. When expanded, the adapter's data is mCheckListData itself, so removeAt on
         * the adapter shrinks it too.
         */
        fun removeLast() {
            if (viewModel.shop?.isCheck == 1 && mCheckAdapter.data !== mCheckListData && mCheckListData.isNotEmpty()) {
                mCheckListData.removeAt(mCheckListData.size - 1)
                mCheckAdapter.setNewInstance(mCheckListData)
            } else if (mCheckAdapter.data.isNotEmpty()) {
                mCheckAdapter.removeAt(mCheckAdapter.data.size - 1)
            }
            mDatabind.llExpand.setVisibleOrGone(mCheckListData.size > 2)
        }
    }
}
