/*
 * Lets the user type a card number for an annual review of one card type, and enables submitting
 * only when a lookup of that number matches the chosen card. initView stores the card type id and
 * display name from the launching intent in the view model before the text listener is attached,
 * because that listener compares lookup results with the stored name. Every non-empty edit starts
 * a lookup through the view model, and its callbacks decide, via setSubmitBottomEnable, whether
 * the submit button is active. A matching record is passed on to SubmitAnnualReviewActivity, and
 * this screen closes when true arrives on the "ic_card_annual" event.
 */
package com.landario.zuogongjiao.app.ui.annual.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.util.LogUtils
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityAnnualReviewInputCardNoBinding
import com.landario.zuogongjiao.app.ext.clear
import com.landario.zuogongjiao.app.ext.content
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.annual.model.QueryIcCardInfoBean
import com.landario.zuogongjiao.app.ui.annual.viewmodel.AnnualReviewInputCardNoViewModel

class AnnualReviewInputCardNoActivity :
    BaseDbActivity<ActivityAnnualReviewInputCardNoBinding>() {

    private val mViewModel by viewModels<AnnualReviewInputCardNoViewModel>()

    private val TAG = "AnnualReviewInputCardNoActivity"

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()

        // A missing extra falls back to type 1, and that value is also used later when the id is
        // sent on to the submit screen.
        val cardTypeId = intent.getIntExtra("cardTypeId", 1)
        mViewModel.mCardTypeId.value = cardTypeId
        var cardIcon = 0
        val map = mapOf(
            1 to R.drawable.ic_old_card_002,  //老年卡
            2 to R.drawable.ic_card_blue,
            3 to R.drawable.ic_card_blood,
            4 to R.drawable.ic_card_treatment
        )
        cardIcon = map.getOrDefault(cardTypeId, 1)

        mDatabind.ivCard.load(cardIcon)
        intent.getStringExtra("cardTypeName")?.let {
            mViewModel.mCardTypeName = when (it) {
                "老年卡" -> "敬老卡"
                else -> it
            }
        }
        initEvent()
    }

    override fun createObserver() {
        // The observer is bound to this activity's lifecycle. A false value is ignored, so only a
        // true post closes the screen.
        LiveEventBus.get<Boolean>("ic_card_annual").observe(this, {
            if (it) {
                finish()
            }
        })
    }

    private fun initEvent() {
        mDatabind.ivDel.setOnClickListener { mDatabind.et.clear() }
        mDatabind.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every non-empty edit starts a new lookup; nothing here delays or cancels earlier
                // ones.
                if (mDatabind.et.content().isNotEmpty()) {
                    mDatabind.ivIcIcon.load(R.mipmap.ic_card_0066)
                    queryIcCardNoInfo(mDatabind.et.content())
                    mDatabind.ivDel.visible()
                } else {
                    mDatabind.ivIcIcon.load(R.mipmap.ic_ic)
                    mDatabind.tvSubmit.setBackgroundColor("#CED1D8")
                    mDatabind.tvSubmit.setOnClickListener(null)
                    mDatabind.ivDel.gone()
                    setSubmitBottomEnable(false)
                    // This must follow setSubmitBottomEnable(false), which makes the error text
                    // visible; hiding it afterwards keeps empty input from showing an error.
                    mDatabind.tvCardNoError.gone()

                }
            }
        })
    }

    private fun queryIcCardNoInfo(cardNo: String) {
        mViewModel.queryIcCardInfo(cardNo, {
            // The button turns blue before the result is checked, and the false branch below turns
            // it grey again.
            mDatabind.tvSubmit.setBackgroundColor("#0086FF")
            LogUtils.d(TAG, "${it?.appTypeName},${mViewModel.mCardTypeName}")
            // A record is accepted only if it is non-null, its type name is non-empty and equals
            // the stored card name, and its name is non-empty; for example, a 蓝卡 record seen while
            // 敬老卡 was chosen disables submit.
            if (it != null && it.appTypeName.isNotEmpty() && it.appTypeName == mViewModel.mCardTypeName && it.name.isNotEmpty()) {
                setSubmitBottomEnable(true, it)
            } else {
                setSubmitBottomEnable(false, null)
            }

        }, {
            // On failure a toast is shown and submit is disabled.
            Toaster.show("失败")
            setSubmitBottomEnable(false, null)
        })
    }

    /**
     * When b is true, the click handler captures array and starts SubmitAnnualReviewActivity only
     * if array is non-null. When b is false, the error text is shown and the click handler is
     * removed.
     */
    private fun setSubmitBottomEnable(b: Boolean, array: QueryIcCardInfoBean? = null) {
        if (b) {
            mDatabind.tvSubmit.setBackgroundColor("#0086FF")
            mDatabind.tvCardNoError.gone()
            mDatabind.tvSubmit.setOnClickListener {
                array?.let {
                    //提交信息
                    startActivity(
                        Intent(
                            this@AnnualReviewInputCardNoActivity,
                            SubmitAnnualReviewActivity::class.java
                        ).putExtras(
                            "detail" to array,
                            "cardTypeId" to (mViewModel.mCardTypeId.value ?: 1)
                        )
                    )
                }
            }
        } else {
            mDatabind.tvCardNoError.visible()
            mDatabind.tvSubmit.setBackgroundColor("#CED1D8")
            mDatabind.tvSubmit.setOnClickListener(null)
        }
    }


    /**
     * Both loading hooks are left empty, so this screen shows no loading indicator while a lookup
     * runs.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {
    }

    override fun layoutId() = R.layout.activity_annual_review_input_card_no


}
