/*
 * Shows a QR code for one order and closes itself when a pushed message reports the ticket was
 * checked. onCreate subscribes to the WebSocketManager singleton, fills in the route text, and
 * asks CodeViewModel for the QR content by order id, which createQRCode renders. onPush parses
 * each message as CheckTicket. On success it shows a toast, posts true on "CHECK_TICKET" so
 * CustomizeBusMyOrderActivity switches tabs, and dismisses. onDismiss pairs the subscribe call
 * with unsubscribe.
 */
package com.landario.zuogongjiao.app.ui.bus.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.zxing.util.CodeUtils
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.bus.model.CheckTicket
import com.landario.zuogongjiao.app.ui.bus.model.GetOrderListBean
import com.landario.zuogongjiao.app.ui.bus.viewmodel.CodeViewModel
import com.landario.zuogongjiao.app.websocket.WebSocketManager
import com.lxj.xpopup.core.CenterPopupView

class CodeDialog(context: Context, var item: GetOrderListBean) :
    CenterPopupView(context), WebSocketManager.ISubscriber {
    /**
     * Created with the dialog itself, so it lives only as long as this popup.
     */
    private val mViewModel = CodeViewModel()

    /**
     * Assigned in onCreate before the QR request starts; the nullable call in createQRCode
     * tolerates it being unset.
     */
    private var ivCode: ImageView? = null


    override fun onCreate() {
        super.onCreate()
        WebSocketManager.getInstance().subscribe(this)
        ivCode = findViewById(R.id.iv_code)
        findViewById<TextView>(R.id.tv_time).text = item.startTime
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        LogUtils.eTag("OK", item)
        findViewById<TextView>(R.id.tv_up_station_name).text = item.upStationName
        findViewById<TextView>(R.id.tv_down_station_name).text = item.downStationName
        findViewById<TextView>(R.id.tv_direction).text =
            "${item.startStationName} 开往 ${item.endStationName}"

        // Only the success callback does anything: it renders the returned string as the code.
        mViewModel.getQRCodeContent(
            item.id, { createQRCode(it) },
            {

            })
    }

    /**
     * 生成二维码
     */
    private fun createQRCode(content: String) {
        val qrBgColor: Int = Color.parseColor("#333333")
        val logoIcon = resources.getDrawable(R.mipmap.ic_hd_logo)
        // The result is 600 px with the logo in the centre and #333333 as the code colour. The
        // cast requires ic_hd_logo to load as a BitmapDrawable.
        val bitmap = CodeUtils.createQRCode(
            content,
            600,
            (logoIcon as BitmapDrawable).bitmap,
            qrBgColor
        )
        ivCode?.setImageBitmap(bitmap)
    }

    override fun onDismiss() {
        WebSocketManager.getInstance().unsubscribe()
        super.onDismiss()
    }

    override fun onPush(message: String) {
        // Parsing failures or a missing msg are caught here, so unrelated or malformed pushes are
        // ignored.
        runCatching {
            val checkTicket = GsonUtils.fromJson(message, CheckTicket::class.java)
            // This is a substring match, so any message containing the phrase counts as a
            // successful check.
            if (checkTicket.msg.contains("验票成功")) {
                Toaster.show("验票成功!")
                LiveEventBus.get<Boolean>("CHECK_TICKET").post(true)
                dismiss()
            }
        }


    }

    override fun getImplLayoutId() = R.layout.dialog_code
}
