/*
 * Renders a bus route as a strip of stops: the first item uses a start layout, the last an end
 * layout, and every other item a through-stop layout. The selected index drives the colors, so
 * stops before it are drawn blue, the selected stop swaps its arrow for the iv marker, and later
 * stops stay grey. Each row shows a bus icon from its own busDataList; end and through rows also
 * show a second icon from a matching entry of the middle list. Assigning mSelectIndex redraws
 * every row and scrolls once, gated by isMove.
 */
package com.landario.zuogongjiao.app.ui.line.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.ext.view.invisible
import com.landario.baselibrary.ext.view.notNull
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ui.line.model.BusData
import com.landario.zuogongjiao.app.ui.line.model.RouteSegment

class LineAdapter : BaseDelegateMultiAdapter<RouteSegment, BaseViewHolder>() {
    init {
        //第一步，设置代理
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<RouteSegment>() {
            // Position 0 is checked first, so a one-item list uses the start layout, and in a
            // two-item list the second item gets the end layout.
            override fun getItemType(data: List<RouteSegment>, position: Int): Int {
                //首项为起点，末项为终点，其余为途经站点
                if (position == 0) {
                    return 0
                } else if (position == data.size - 1) {
                    return 1
                }else{
                    return 2
                }
            }
        })
        //第二步，绑定 item 类型和 item的layout
        getMultiTypeDelegate()
            ?.addItemType(0, R.layout.activity_bus_line_start_rv_item)
            ?.addItemType(1, R.layout.activity_bus_line_end_rv_item)
            ?.addItemType(2, R.layout.activity_bus_line_rv_item)

    }

    //选中序号
    var mSelectIndex = 0
        set(value) {
            // The setter only acts while isMove is true, and the posted block sets it back to
            // false. Later assignments are then dropped, without even storing the value, until a
            // caller sets isMove to true again.
            if (isMove) {
                field = value
                if (field < 0) {
                    field = 0
                }
                notifyDataSetChanged()
                // The cast requires the attached list to use a LinearLayoutManager; any other
                // manager throws ClassCastException.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val rv = recyclerView
                // The post runs after the layout pass that notifyDataSetChanged schedules, so the
                // visible range reflects the redrawn rows.
                rv.post {
                    val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                    if (value < firstItemPosition || value > lastItemPosition) {
                        // For example, in a list 900 px wide the selected item is placed 600 px
                        // from the start edge, and the list scrolls only if that item is off
                        // screen.
                        val move = 2 * rv.width / 3
                        layoutManager.scrollToPositionWithOffset(value, move)
                    }
                    isMove = false
                }
            }
        }
    var isMove = true


    /**
     * This list is replaced wholesale by setMiddleData, which does not notify, so rows pick up new
     * data only on their next bind.
     */
    private val mMiddleData = mutableListOf<RouteSegment>()


    fun setMiddleData(list: List<RouteSegment>) {
        mMiddleData.clear()
        mMiddleData.addAll(list)
    }

    override fun convert(holder: BaseViewHolder, item: RouteSegment) {
        // Parentheses are stripped from the name for display only; the match against the middle
        // list uses the raw showName.
        holder.setText(R.id.tvName, item.showName.replace("(", "").replace(")", ""))
        val tvName = holder.getView<TextView>(R.id.tvName)
        // This white applies only to special rows and is set at the end of convert, overriding the
        // per-type text colors.
        val color = if (item.special == 1) "#ffffff" else "#999999"
        val llRed = holder.getView<View>(R.id.viewRed)
        val ivRed = holder.getView<ImageView>(R.id.ivRed)
        llRed.setVisibleOrGone(item.special == 1)
        ivRed.setVisibleOrGone(item.special == 1)
        val adapterPosition = holder.adapterPosition
        when (holder.itemViewType) {
            0 -> {
                // For the start row the colors are inverted: when it is selected, its bar turns
                // grey and its name turns blue.
                if (mSelectIndex == 0) {
                    holder.getView<View>(R.id.view_start).setBackgroundColor(Color.parseColor("#FFEBEBEB"))
                    tvName.setTextColor(Color.parseColor("#FF0086FF"))
                } else {
                    holder.getView<View>(R.id.view_start).setBackgroundColor(Color.parseColor("#FF0086FF"))
                    tvName.setTextColor(Color.parseColor("#FF00041D"))
                }
                val tvBusNum = holder.getView<TextView>(R.id.tvBusNum)
                setBusAndNum(item, holder.getView(R.id.ivBus), tvBusNum, adapterPosition)
            }
            1 -> {
                // The end row counts as selected only when the index equals the last position.
                if (mSelectIndex == itemCount - 1) {
                    holder.getView<View>(R.id.view_end).setBackgroundColor(Color.parseColor("#FF0086FF"))
                    tvName.setTextColor(Color.parseColor("#FF0086FF"))
                } else {
                    holder.getView<View>(R.id.view_end).setBackgroundColor(Color.parseColor("#FFEBEBEB"))
                    tvName.setTextColor(Color.parseColor("#FF999999"))
                }
                //中部线路
                val middle = mMiddleData.firstOrNull { it.showName.contains(item.showName) }
                val tvBusNum = holder.getView<TextView>(R.id.tvBusNum)
                val ivBus = holder.getView<ImageView>(R.id.ivBus)
                val tvBusNumMiddle = holder.getView<TextView>(R.id.tvBusNumMiddle)
                val ivBusMiddle = holder.getView<ImageView>(R.id.ivMiddleBus)
                setBusAndNum(item, ivBus, tvBusNum, adapterPosition)
                setBusAndNum(middle, ivBusMiddle, tvBusNumMiddle, adapterPosition)
            }
            else -> {
                // Stops already passed get a blue line and dark text; stops not yet reached stay
                // grey.
                if (adapterPosition < mSelectIndex) {
                    holder.getView<View>(R.id.line).setBackgroundColor(Color.parseColor("#FF0086FF"))
                    holder.getView<View>(R.id.view_line).setBackgroundColor(Color.parseColor("#FF0086FF"))
                    holder.getView<TextView>(R.id.tvName).setTextColor(Color.parseColor("#FF00041D"))
                    holder.getView<View>(R.id.ivArrow).visible()
                    holder.getView<View>(R.id.iv).invisible()
                } else {
                    holder.getView<View>(R.id.line).setBackgroundColor(Color.parseColor("#FFEBEBEB"))
                    holder.getView<View>(R.id.view_line).setBackgroundColor(Color.parseColor("#FFEBEBEB"))
                    holder.getView<TextView>(R.id.tvName).setTextColor(Color.parseColor("#FF999999"))
                    holder.getView<View>(R.id.ivArrow).visible()
                    holder.getView<View>(R.id.iv).invisible()
                }
                // The selected stop overrides the branch above: its line is blue, the second bar
                // is grey, and the marker replaces the arrow.
                if (mSelectIndex == adapterPosition) {
                    holder.getView<View>(R.id.line).setBackgroundColor(Color.parseColor("#FF0086FF"))
                    holder.getView<View>(R.id.view_line).setBackgroundColor(Color.parseColor("#FFEBEBEB"))
                    holder.getView<TextView>(R.id.tvName).setTextColor(Color.parseColor("#FF0086FF"))
                    holder.getView<View>(R.id.ivArrow).invisible()
                    holder.getView<View>(R.id.iv).visible()
                }
                //中部线路
                val middle = mMiddleData.firstOrNull { it.showName.contains(item.showName) }
                val tvBusNum = holder.getView<TextView>(R.id.tvBusNum)
                val ivBus = holder.getView<ImageView>(R.id.ivBus)
                val tvBusNumMiddle = holder.getView<TextView>(R.id.tvBusNumMiddle)
                val ivBusMiddle = holder.getView<ImageView>(R.id.ivMiddleBus)
                setBusAndNum(item, ivBus, tvBusNum, adapterPosition)
                setBusAndNum(middle, ivBusMiddle, tvBusNumMiddle, adapterPosition)
            }
        }
        // Special rows always end with white text, whatever their type or selection state.
        if (item.special == 1) tvName.setTextColor(Color.parseColor(color))
    }

    /**
     * A null segment hides both views. The count appears only with more than one bus, so one bus
     * shows the icon alone while three show "3". Rows at or before the selection get the blue
     * icon, which setBusSeat may then replace by seat status; later rows get the grey icon.
     */
    private fun setBusAndNum(middle: RouteSegment?, ivBus: ImageView, tvBusNum: TextView, adapterPosition: Int) {
        middle.notNull({
            val busDataList = it.busDataList
            if (!busDataList.isNullOrEmpty()) {
                ivBus.visible()
                tvBusNum.invisible()
                if (busDataList.size > 1) {
                    tvBusNum.visible()
                    tvBusNum.text = "${busDataList.size}"
                }
            } else {
                ivBus.invisible()
                tvBusNum.invisible()
            }
            if (adapterPosition <= mSelectIndex) {
                ivBus.load(R.mipmap.iv_big_bus_blue)
                setBusSeat(ivBus, it.busDataList)
            } else {
                ivBus.load(R.mipmap.iv_big_bus)
            }
        }, {
            ivBus.invisible()
            tvBusNum.invisible()
        })
    }

    /**
     * 按最小的座位状态设置车辆图标
     */
    internal fun setBusSeat(ivBus: ImageView, busDataList: List<BusData>?) {
        if (busDataList.isNullOrEmpty()) {
            return
        }
        // The lowest seatStatus wins. For statuses [3, 1, 4] the minimum is 1, which gives
        // iv_bus_one.
        val min = busDataList.minByOrNull { it.seatStatus }
        setBusIv(min?.seatStatus ?: 2, ivBus)
    }

    private fun setBusIv(seatStatus: Int, ivBus: ImageView) {
        // Only 1, 3 and 4 have their own icons; 2 and any other value show the plain blue bus.
        when (seatStatus) {
            1 -> {
                ivBus.load(R.mipmap.iv_bus_one)
            }
            3 -> {
                ivBus.load(R.mipmap.iv_bus_three)
            }
            4 -> {
                ivBus.load(R.mipmap.iv_bus_four)
            }
            else -> {
                ivBus.load(R.mipmap.iv_big_bus_blue)
            }
        }
    }

}
