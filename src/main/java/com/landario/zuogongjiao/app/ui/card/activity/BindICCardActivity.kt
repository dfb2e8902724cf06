/*
 * The screen where a user enters an IC card number, an ID number and a name to bind the card.
 * After every edit, each of the three fields runs checkBottom. It stores in mBottomEnabale whether
 * all three are filled and the ID has exactly 18 characters, and it recolours the submit button to
 * match. Submit does nothing while that flag is false. Otherwise it checks the fields again, then
 * calls icCardVerify, and calls bindIcCard only from inside that callback. The bind callback shows
 * a toast and closes the screen.
 */
package com.landario.zuogongjiao.app.ui.card.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityBindIcCardBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ext.content
import com.landario.zuogongjiao.app.ext.isEmpty
import com.landario.zuogongjiao.app.ui.card.viewmodel.BindIcCardViewModel

/**
 *
 * 绑定ic卡界面
 *
 */
class BindICCardActivity : BaseDbActivity<ActivityBindIcCardBinding>() {

    override fun layoutId() = R.layout.activity_bind_ic_card

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.etCardNo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkBottom()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        mDatabind.etIdNo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkBottom()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        mDatabind.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkBottom()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        mDatabind.tvSubmit.setOnClickListener {
            // Taps are ignored until checkBottom sets the flag; the button is only recoloured,
            // never disabled.
            if (mBottomEnabale) {
                val cardNo = mDatabind.etCardNo.content()
                val userId = mDatabind.etIdNo.content()
                val userName = mDatabind.etName.content()
                if (userName.isEmpty()) {
                    Toaster.show("请输入姓名!")
                    return@setOnClickListener
                }
                if (cardNo.isEmpty()) {
                    Toaster.show("请输入卡号!")
                    return@setOnClickListener
                }
                // An ID shorter than 18 characters, for example 17, shows the toast and returns
                // before any request is made.
                if (userId.length < 18) {
                    Toaster.show("身份证号码不能少于18位!")
                    return@setOnClickListener
                }
                // The argument order differs between the two calls, so any change must follow each
                // signature: icCardVerify takes card, name, ID, and bindIcCard takes card, ID,
                // name.
                mViewModel.icCardVerify(cardNo, userName, userId) {
                    mViewModel.bindIcCard(cardNo, userId, userName) {
                        Toaster.show("绑定成功!")
                        finish()
                    }
                }
            }
        }
    }

    /**
     * viewModels() creates the view model lazily on first access and scopes it to this activity,
     * so it survives configuration changes.
     */
    internal val mViewModel: BindIcCardViewModel by viewModels()

    override fun createObserver() {
    }

    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    /**
     * The flag starts false, so submit stays inert until an edit triggers checkBottom.
     */
    private var mBottomEnabale = false

    private fun checkBottom() {
        val checkCardNo = !mDatabind.etCardNo.isEmpty()
        val checkIdNo = !mDatabind.etIdNo.isEmpty()
        val checkName = !mDatabind.etName.isEmpty()
        // length() counts characters, so an ID of 17 digits plus a letter passes just like 18
        // digits, while 19 characters fails.
        val checkIdNoLength = mDatabind.etIdNo.length() == 18
        mBottomEnabale = checkCardNo && checkIdNo && checkName && checkIdNoLength
        // Blue marks the ready state and grey the not-ready state; the text stays white in both.
        if (mBottomEnabale) {
            mDatabind.tvSubmit.setBackgroundColor("#0086FF")
            mDatabind.tvSubmit.setTextColor(Color.parseColor("#ffffff"))
        } else {
            mDatabind.tvSubmit.setBackgroundColor("#CED1D8")
            mDatabind.tvSubmit.setTextColor(Color.parseColor("#ffffff"))
        }
    }

    companion object {
        private val TAG = BindICCardActivity::class.simpleName
    }
}
