/*
 * Centre popup for face verification, with two looks chosen by type. A type of 0 gives the start
 * image, a blue button and start texts; any other value gives the failure image, an orange button
 * and retry texts. Callers set the confirm and agreement callbacks, and onCreate wires them to the
 * views.
 */
package com.landario.zuogongjiao.app.ui.annual.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.widget.RoundTextView
import com.lxj.xpopup.core.CenterPopupView

class FaceCheckDialog(context: Context, val type: Int) : CenterPopupView(context){

    /**
     * Stays null until a setter is called, so a click before then does nothing but the dialog's
     * own behaviour.
     */
    private var mOnConfirmClickListener: (() -> Unit)? = null
    private var mOnAgreementClickListener: (() -> Unit)? = null

    fun setOnConfirmClickListener(block: () -> Unit){
        mOnConfirmClickListener = block
    }

    fun setOnAgreementClickListener(block: () -> Unit){
        mOnAgreementClickListener = block
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.iv).load(
            if (type == 0) R.mipmap.ic_face_reg else R.mipmap.ic_face_reg_failure
        )

        val tvConfirm = findViewById<RoundTextView>(R.id.tvConfirm)
        val tvFace = findViewById<TextView>(R.id.tvFace)

        // This uses the same type test as the image above, so the image and the texts always
        // match.
        if (type == 0){
            tvConfirm.text = "同意协议并开始核验"
            tvConfirm.setBackgroundColor("#0086FF")
            tvFace.text = "人脸校核"
        }else{
            tvConfirm.text = "验证失败，再试一次!"
            tvConfirm.setBackgroundColor("#F47600")
            tvFace.text = "人脸校核失败!"
        }

        // The callback runs before dismiss, while the agreement link below leaves the dialog open.
        tvConfirm.setOnClickListener {
            mOnConfirmClickListener?.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.tvAgree).setOnClickListener {
            mOnAgreementClickListener?.invoke()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_face_check
}
