/*
 * Collects an IC card loss report from a form, checks the required fields, and hands the values to
 * ReportIcCardLossViewModel. initView sets up a live character counter for the remark, a date
 * picker for the loss time and the submit button's checks. createObserver then listens to the view
 * model's result. Each result opens a confirmation dialog that leads to IcCardLossDetailActivity.
 * Checking stops at the first failing field with a toast, so reportLoss runs only once name, phone
 * and ID number have passed.
 */
package com.landario.zuogongjiao.app.ui.card.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityReportIcCardLossBinding
import com.landario.zuogongjiao.app.ext.content
import com.landario.zuogongjiao.app.ext.isEmpty
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.card.dialog.LossCardCheckDialog
import com.landario.zuogongjiao.app.ui.card.viewmodel.ReportIcCardLossViewModel
import com.lxj.xpopup.XPopup
import java.text.SimpleDateFormat
import java.util.Calendar

class ReportIcCardLossActivity : BaseDbActivity<ActivityReportIcCardLossBinding>() {

    companion object {
        private val TAG = ReportIcCardLossActivity::class.simpleName
    }

    private val mViewModel: ReportIcCardLossViewModel by viewModels()

    override fun layoutId(): Int {
        return R.layout.activity_report_ic_card_loss
    }

    override fun initView(savedInstanceState: Bundle?) {
        this.whiteStatusBarStyle()
        mDatabind.etRemark.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Recomputed after every edit of the remark, so typing 37 characters shows
                    // "37/100". This line only displays the count and does not cut the text.
                    mDatabind.tvCount.text = "${mDatabind.etRemark.content().length}/100"
                }



            }
        )
        mDatabind.tvLossTime.setOnClickListener {
            // The picker range runs from one year before now up to now. selectedDate serves as the
            // range end, so future dates cannot be chosen.
            val startDate = Calendar.getInstance()
            startDate.add(Calendar.YEAR, -1)//设置起始时间为过去的一年
            val selectedDate = Calendar.getInstance()
            // The chosen date is written back into tvLossTime as year-month-day, and the submit
            // handler later reads it from there.
            val pvTime = TimePickerBuilder(this) { date, v ->//选中事件回调
                val lossTimeStr = SimpleDateFormat("yyyy-MM-dd").format(date)
                mDatabind.tvLossTime.text = lossTimeStr
            }.setRangDate(startDate, selectedDate)
                .setContentTextSize(15).setTextColorOut(Color.parseColor("#FF777777"))
                .setTextColorCenter(Color.parseColor("#FF0086FF"))
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false)
                .setDividerColor(Color.parseColor("#FFECECEC"))
                .build()
            pvTime.show()
        }
        mDatabind.tvSubmit.setOnClickListener {
            if (mDatabind.etName.isEmpty()) {
                Toaster.show("请输入姓名!")
                return@setOnClickListener
            }
            if (mDatabind.etPhone.isEmpty()) {
                Toaster.show("请输入手机号码")
                return@setOnClickListener
            }
            // The phone number must have at least 11 characters; longer input is not rejected
            // here.
            if (mDatabind.etPhone.length() < 11) {
                Toaster.show("手机号码不能少于11位")
                return@setOnClickListener
            }
            if (mDatabind.etIdNo.isEmpty()) {
                Toaster.show("请输入身份号码")
                return@setOnClickListener
            }
            // The ID number needs at least 18 characters; as with the phone, only a lower bound is
            // checked.
            if (mDatabind.etIdNo.content().length < 18) {
                Toaster.show("身份证号码不能少于18位!")
                return@setOnClickListener
            }
            val name = mDatabind.etName.content()
            val contact = mDatabind.etPhone.content()
            // The loss time, address, card number and remark are never checked, so they may be
            // sent empty. The loss time is whatever tvLossTime shows, including its initial text
            // if no date was picked.
            val lostTime = mDatabind.tvLossTime.content()
            val address = mDatabind.etLossAddress.content()
            val icCardNo = mDatabind.etIcCardNo.content()
            val remark = mDatabind.etRemark.content()
            val regNo = mDatabind.etIdNo.content()
            // regNo is passed before icCardNo, which differs from the order the fields are read
            // above.
            mViewModel.reportLoss(name, contact, lostTime, address, regNo, icCardNo, remark)
        }
    }

    override fun createObserver() {
        mViewModel.result.observe(this) {
            // A new dialog is built for every emitted result. Confirming passes the emitted value
            // as the "id" extra and closes this screen, so Back does not return to the filled
            // form.
            XPopup.Builder(this).asCustom(LossCardCheckDialog(this).apply {
                setOnConfirmClickListener {
                    startActivity(
                        Intent(this@ReportIcCardLossActivity, IcCardLossDetailActivity::class.java)
                            .putExtras("id" to it)
                    )
                    finish()
                }
            }).show()

        }
    }

    /**
     * Both loading hooks are empty, so this screen shows no progress indicator while a report is
     * sent.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

}
