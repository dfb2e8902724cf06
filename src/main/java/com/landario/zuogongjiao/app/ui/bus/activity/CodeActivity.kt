/*
 * Lists the user's bus tickets under two tabs and draws a QR code for the selected ticket. A tab
 * click sets mType and calls getTicketList. Its callback fills TickItemAdapter, selects the first
 * row and switches between the empty and content views. For type 1 it also asks getQRCode for
 * content, which createQRCode turns into a bitmap. Row clicks and the refresh button go through
 * the same getQRCode path, but only while mType is 1. The activity subscribes to WebSocketManager
 * in initView and unsubscribes in onDestroy, so onPush can reload the open tab.
 */
package com.landario.zuogongjiao.app.ui.bus.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.zxing.util.CodeUtils
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.invisible
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityCodeBinding
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.ui.bus.model.CheckTicket
import com.landario.zuogongjiao.app.ui.bus.model.TicketListBean
import com.landario.zuogongjiao.app.ui.bus.viewmodel.CodeViewModel
import com.landario.zuogongjiao.app.websocket.WebSocketManager
import com.landario.zuogongjiao.app.widget.RoundTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CodeActivity : BaseDbActivity<ActivityCodeBinding>(), WebSocketManager.ISubscriber {

  private val mAdapter = TickItemAdapter()
  var mViewModel = CodeViewModel()
  /**
   * The today tab sets this to 1 and the other tab sets it to 0. The adapter reads it when
   * formatting start times, and the list callback reads it when deciding whether to trim the list.
   */
  private var mType = 1

  override fun layoutId(): Int {
    return R.layout.activity_code
  }

  override fun initView(savedInstanceState: Bundle?) {
    transparentStatusBarAndDarkFont()
    // This subscription is removed in onDestroy, so pushes reach onPush only while this screen
    // exists.
    WebSocketManager.getInstance().subscribe(this)
    mDatabind.activity = this
    initRv()
    getTotalCount()
    getTicketList(1)
    mDatabind.ivBack.setOnClickListener {
      finish()
    }
    mDatabind.tvToday.setOnClickListener {
      mDatabind.tvToday.setBackgroundResource(R.drawable.bg_ticket_tab1)
      mDatabind.tvOther.setBackgroundResource(R.drawable.bg_transparent)
      mDatabind.tvToday.setTextColor(Color.parseColor("#FFFFFF"))
      mDatabind.tvOther.setTextColor(Color.parseColor("#262A34"))
      mType = 1
      getTicketList(1)
      mDatabind.tvAll.gone()
    }
    mDatabind.tvOther.setOnClickListener {
      mDatabind.tvToday.setBackgroundResource(R.drawable.bg_transparent)
      mDatabind.tvOther.setBackgroundResource(R.drawable.bg_ticket_tab1)
      mDatabind.tvOther.setTextColor(Color.parseColor("#FFFFFF"))
      mDatabind.tvToday.setTextColor(Color.parseColor("#262A34"))
      mType = 0
      getTicketList(0)
      // The other tab never requests a QR code, so it shows the placeholder image and tip instead.
      // createQRCode hides the tip again.
      mDatabind.ivCode.load(R.mipmap.ic_code_normal)
      mDatabind.tvCodeTip.visible()
    }
    mDatabind.llRefresh.setOnClickListener {
      rotate()
      if (mType == 1) {
        // Requests a new code for the highlighted row. Rows in the other tab only animate the
        // icon.
        getQRCode(mAdapter.getItem(mAdapter.mSelectIndex).id)
      }
    }
    mDatabind.tvAll.setOnClickListener {
      startActivity(Intent(this, CustomizeBusMyOrderActivity::class.java).putExtras("index" to 1))
      finish()
    }
    mDatabind.llCodeEmpty.setOnClickListener {
      startActivity(Intent(this, CustomizeBusActivity::class.java).putExtras())
      finish()
    }
    mDatabind.tvBuyTicket.setOnClickListener {
      startActivity(Intent(this, CustomizeBusActivity::class.java).putExtras())
      finish()
    }
  }

  private inner class TickItemAdapter :
    BaseQuickAdapter<TicketListBean, BaseViewHolder>(R.layout.item_fragment_code_1) {

    /**
     * Assigning rebinds every row so the previously selected item loses its highlight. List reloads
     * reset it to the first item.
     */
    var mSelectIndex: Int = 0
      set(value) {
        field = value
        notifyDataSetChanged()
      }

    /**
     * A routeStat of 1 gives an orange 预售 badge, and any other value gives a blue 开通 badge. A row
     * gets the selected background only when its position equals mSelectIndex.
     */
    override fun convert(holder: BaseViewHolder, item: TicketListBean) {
      val tv: RoundTextView = holder.getView(R.id.tvRouteStatus)
      if (item.routeStat == 1) {
        tv.text = "预售"
        tv.setBackgroundColor("#F47600")
      } else {
        tv.text = "开通"
        tv.setBackgroundColor("#0086FF")
      }
      val llRoot: LinearLayout = holder.getView(R.id.llRoot)
      holder.setText(R.id.tvRouteName, item.routeName)
      holder.setText(R.id.tv_up_station_name, item.upStationName)
      holder.setText(R.id.tv_down_station_name, item.downStationName)
      holder.setText(R.id.tvDirection, "${item.startStationName} 开往 ${item.endStationName}")
      // The today tab shows only the time. The other tab puts the date before it, for example
      // "startDate startTime".
      holder.setText(
        R.id.tv_start_time,
        if (mType == 1) item.startTime else "${item.startDate} ${item.startTime}"
      )
      if (holder.absoluteAdapterPosition == mSelectIndex) {
        llRoot.setBackgroundResource(R.drawable.tv_ticket_item_select)
      } else {
        llRoot.setBackgroundResource(R.drawable.item_bus)
      }
    }

  }


  private fun rotate() {
    // 旋转的是iv_refresh这张图片
    val mAnimator = ObjectAnimator.ofFloat(mDatabind.ivRefresh, "rotation", 0F, 360F)
    // 1000毫秒绕图片中心点转1圈
    mAnimator.duration = (1000 * 1).toLong()
    mAnimator.interpolator = LinearInterpolator()
    mAnimator.start()
  }

  private fun createQRCode(content: String) {
    val color = Color.parseColor("#333333")
    val logo = (resources.getDrawable(R.mipmap.ic_hd_logo) as BitmapDrawable).bitmap
    // Encodes the content as a 600-pixel code with the app logo in the centre, drawn in dark grey.
    val qrCode = CodeUtils.createQRCode(content, 600, logo, color)
    mDatabind.ivCode.setImageBitmap(qrCode)
    mDatabind.tvCodeTip.invisible()
  }

  private fun initRv() {
    mDatabind.rv.adapter = mAdapter
    mAdapter.setOnItemClickListener { _, _, position ->
      val tip = mAdapter.getItem(position)
      // The setter calls notifyDataSetChanged, so the old highlight is cleared and the new one is
      // drawn.
      mAdapter.mSelectIndex = position
      mDatabind.tvStartTime.text = tip.startTime
      if (mType == 1) {
        getQRCode(tip.id)
      }
    }
  }

  /**
   * Asks for the counts with arguments 0 and 1 in parallel and adds them. The bottom bar is shown
   * only when the sum is 0, for example 0 + 0; a result such as 2 + 0 leaves it as it was.
   */
  private fun getTotalCount() {
    lifecycleScope.launch {
      val today = async {
        mViewModel.getTicketListCount(0)
      }
      val other = async {
        mViewModel.getTicketListCount(1)
      }
      val total = today.await() + other.await()
      withContext(Dispatchers.Main) {
        if (total == 0) {
          mDatabind.llBottom.visible()
        }
      }

    }
  }

  private fun getTicketList(type: Int) {
    mViewModel.getTicketList(type, { list ->
      if (mType == 1) {
        mDatabind.tvAll.gone()
        mAdapter.setNewInstance(list.toMutableList())
      } else {
        // The other tab keeps at most two rows, for example the first 2 of 5. The tvAll link opens
        // the full order list.
        mAdapter.setNewInstance(if (list.size > 2) list.subList(0, 2) else list)
        if (list.isNotEmpty()) {
          mDatabind.tvAll.visible()
        }
      }
      // A fresh list always starts with row 0 selected, which matches the first item used below.
      mAdapter.mSelectIndex = 0
      // An empty result shows the empty views and hides the code area. Any result with items does
      // the opposite.
      mDatabind.llCodeEmpty.setVisibleOrGone(list.isEmpty())
      mDatabind.llCode.setVisibleOrGone(list.isNotEmpty())
      mDatabind.flEmpty.setVisibleOrGone(list.isEmpty())
      if (list.isNotEmpty()) {
        val first = list.first()
        mDatabind.tvStartTime.text = first.startTime
        if (type == 1) {
          getQRCode(first.id)
        }
      }
    }, {

    })
  }

  private fun getQRCode(code: Int) {
    mViewModel.getQRCodeContent(code, {
      createQRCode(it)
    }, {

    })
  }

  /**
   * Any parse failure is swallowed by runCatching. Only a message whose msg contains 验票成功 reloads
   * the current tab and posts true on CHECK_TICKET.
   */
  override fun onPush(message: String) {
    // 验票成功后刷新车票列表
    runCatching {
      val check = GsonUtils.fromJson(message, CheckTicket::class.java)
      if (check.msg.contains("验票成功")) {
        getTicketList(mType)
        LiveEventBus.get<Boolean>("CHECK_TICKET").post(true)

      }
    }
  }

  override fun createObserver() {
  }

  override fun showLoading(message: String) {
  }

  override fun dismissLoading() {
  }

  override fun onDestroy() {
    // Unsubscribes before the base class tears down, so no push reaches a destroyed screen.
    WebSocketManager.getInstance().unsubscribe()
    super.onDestroy()
  }
}
