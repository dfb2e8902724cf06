/*
 * Shows one product's details. initView reads the "id" extra and asks the view model to load it.
 * createObserver fills the bound views each time data emits, and opens ProductPayActivity when
 * order emits, passing that order together with the already loaded details. The price line is
 * built in order inside one buildSpannableString block, with showPointIcon and showPrice adding
 * their parts. The pay and evaluate handlers read viewModel.data.value, so they only act once
 * details have arrived.
 */
package com.landario.zuogongjiao.app.ui.shop.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.ifNull
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityProductDetailsBinding
import com.landario.zuogongjiao.app.ext.DslSpannableStringBuilder
import com.landario.zuogongjiao.app.ext.buildSpannableString
import com.landario.zuogongjiao.app.ext.init
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.loadCircleCrop
import com.landario.zuogongjiao.app.ext.phoneNum
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.ui.shop.model.ProductDetails
import com.landario.zuogongjiao.app.ui.shop.viewmodel.ProductDetailsViewModel

class ProductDetailsActivity  : BaseDbActivity<ActivityProductDetailsBinding>() {
    override fun layoutId(): Int = R.layout.activity_product_details
    private val viewModel: ProductDetailsViewModel by viewModels()

    /**
     * Both loading hooks are no-op overrides, so this screen shows no loading indicator through
     * them.
     */
    override fun showLoading(message: String) {}
    override fun dismissLoading() {}
    override fun initView(savedInstanceState: Bundle?) {
        // Exposes this activity to the data-binding layout.
        mDatabind.activity  = this@ProductDetailsActivity
        transparentStatusBarAndDarkFont()
        mDatabind.ivBack.setOnClickListener {
            finish()
        }
        // Without an "id" extra no request is made, data never emits, and the views stay unfilled.
        intent.getStringExtra("id")?.let {  viewModel.getProductDetails(it) }
        mDatabind.tvShopName .setOnClickListener {   finish()  }
    }

    override fun createObserver() {
        viewModel.run {
            data.observe(this@ProductDetailsActivity) {
                it?.run {
                    mDatabind.tvPrice.buildSpannableString {
                        //有积分时展示积分及附加价格，没有积分时只展示价格
                        val points = this@run.points
                        // Worked cases: points 50, getType "1", price 10 gives "50积分 +10元", with
                        // red points and a grey price. Points 0 and price 10 hides the icon and
                        // gives " 10元" in red. Null points and price 10 gives "￥10" in red and
                        // leaves the icon as it was.
                        if (points != null) {
                            if (points > 0) {
                                showPointIcon(this@run  )
                                addText("$points${  if (this@run.getType == "1")  "积分" else "绿色积分"}"){
                                    setColor( if (this@run.getType == "1") "#D90000" else  "#2CB940")
                                }
                                // Type 0 makes the price an add-on to the points, so it gets a
                                // grey "+" prefix.
                                showPrice(this@run,this,  0)
                            } else {
                                mDatabind.ivGreen.gone()
                                showPrice(this@run,this, 1)
                            }
                        } else {
                            this@run.price?.let { price ->
                                if (price > 0) {
                                    addText("￥$price"){ setColor("#D90000") }
                                }
                            }
                        }
                    }
                    mDatabind.ivPublicity.load(  productPic,R.drawable.ic_product_replace1)
                    mDatabind.tvPublicityName.text = productName?:""
                    mDatabind.tvProductName.text = merchantName?:""
                    mDatabind.tvShopName.text = merchantName?:""
                    validateDay?.run {
                        // A positive validateDay, for example 30, gives the relative text
                        // "购买后30天有效". A value of zero or less joins the start and end times with
                        // "-" and no spaces. A null validateDay falls to the branch below, which
                        // uses " - ".
                        val  time =  when{
                        this >0 ->{
                           "购买后${this}天有效"
                        }
                        else ->{
                            validateStartTime +"-"+validateEndTime
                        }
                    }
                        mDatabind.tvUseTipTime.text =  time
                        // tvProductName receives the same validity text, which replaces the
                        // merchantName set just above.
                        mDatabind.tvProductName.text = time
                    }?: run {
                        mDatabind.tvUseTipTime.text = "$validateStartTime"+" - "+"$validateEndTime"
                        mDatabind.tvProductName.text = "$validateStartTime"+" - "+"$validateEndTime"
                    }
                    mDatabind.tvUseTipOther.text = remark?:""
                    // A useType other than "0", "1" or "2" leaves the three labels with whatever
                    // text they already had.
                    when(useType){
                     "0" ->{
                         mDatabind.tvStyleOne.text = "点击购买"
                         mDatabind.tvStyleTwo.text = "到店使用"
                         mDatabind.tvTime.text  = "点击购买--到店使用"
                     }
                        "1" ->{
                            mDatabind.tvStyleOne.text = "兑换权益"
                            mDatabind.tvStyleTwo.text = "到店使用"
                            mDatabind.tvTime.text  = "兑换权益--到店使用"
                        }
                        "2" ->{
                            mDatabind.tvStyleOne.text = "兑换权益"
                            mDatabind.tvStyleTwo.text = " 对应场景核销"
                            mDatabind.tvTime.text  = "兑换权益--对应场景核销"
                        }
                    }
                    mDatabind.tvProductDetails.init( productDetail?:"")
                    // The evaluation group is visible only when a comment is present.
                    mDatabind.gpEvaluate.visibleOrGone(commentMsg != null)
                    commentMsg?.also {
                        mDatabind.tvEvaluate.text = "评价(${it.commentCount}条)"
                        mDatabind.ivUserHead.loadCircleCrop(   it.iconImg?:"",   R.mipmap.iv_user_icon)
                        mDatabind.tvContent.text  = it.content
                        mDatabind.tvPhoneNum.text  = it.phoneNo?.phoneNum(true)
                        // A null starLevel leaves the rating view unchanged.
                        it.starLevel?.run {   mDatabind.orb.setStart(this) }
                    }
                }
            }
            order.observe ( this@ProductDetailsActivity ){
                it?.let {
                    // An order emitted before details have loaded starts no navigation.
                    viewModel.data.value?.run {
                        startActivity(Intent(   this@ProductDetailsActivity,ProductPayActivity::class.java)
                            .putExtras("order" to it, "details" to this))
                    }
                }
            }
        }
    }

    /**
     * 展示积分图标
     * 普通积分： mipmap.ic_point_yellow
     * 绿色积分： mipmap.ic_green_001
     */
    private fun showPointIcon(details: ProductDetails) {
        // Hides the icon first, so it only reappears when a branch below loads an image.
        mDatabind.ivGreen.gone()
        with(details) {
            this.getType.ifNull({
                // getType "1" selects the yellow icon, and any other value selects the green one.
                if (getType == "1") mDatabind.ivGreen.load(R.mipmap.ic_point_yellow)
                else mDatabind.ivGreen.load(R.mipmap.ic_green_001)
            }) {
                mDatabind.ivGreen.gone()
            }
        }
    }

    /**
     * 展示价格 type==0 时作为积分的附加价格（前缀 +，灰色），type==1 时为实际价格（红色）
     */
    private fun showPrice(
        details: ProductDetails,
        builder: DslSpannableStringBuilder,
        type: Int
    ) {
        // Type 0 gives a grey price with a "+" prefix. Any other type gives a red price with no
        // prefix.
        val color =  if(type==0) "#555555" else "#D90000"
        val symbols = if(type==0 ) "+" else ""
        details.price?.run {
            // A null price, or one of zero or less, appends nothing, not even the separating
            // space.
            if(this > 0){
                builder.addText(" ")
                builder.addText("$symbols${this}元"){ setColor(color) }
            }
        }
    }

    /**
     * This does nothing until details have loaded.
     */
    fun pay(view: View){
        val details = viewModel.data.value ?: return
        // Passes only the details, with no "order" extra, unlike the path through the order
        // observer.
        startActivity(Intent(   this@ProductDetailsActivity,ProductPayActivity::class.java)
            .putExtras("details" to details))
    }

    fun evaluate(view: View){
        viewModel.data.value?.run {
            // Navigates only when details are loaded and their id is non-null, sending that id as
            // "productId".
            id?.run {
                startActivity(Intent(   this@ProductDetailsActivity,EvaluateListActivity::class.java)
                    .putExtras("productId" to this))
            }
        }
    }
}
