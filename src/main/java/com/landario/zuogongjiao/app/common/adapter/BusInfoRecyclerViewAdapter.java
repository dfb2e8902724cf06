/*
 * Shows the stations of one bus line as RecyclerView rows, in a horizontal or vertical row layout
 * chosen by siteStyle. selectedIndex marks the highlighted station: that row gets a red dot, and
 * the track segments are coloured according to whether a row comes before or after it. After
 * showcar(list, 1), each bind also walks the vehicle list and turns every vehicle's stationnumber
 * into a row offset from selectedIndex. Vehicles of type "1" are drawn between rows, type "0" on
 * the row itself, and a count badge appears when several vehicles share a spot. Neither setter
 * redraws, so rows change only when the RecyclerView rebinds them.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.LineDetailsBean;
import com.landario.zuogongjiao.app.bean.TravelCarBean;

import java.util.List;

/**
 * 公交详情RecyclerView的Adapter
 *
 */
public class BusInfoRecyclerViewAdapter extends RecyclerView.Adapter<BusInfoRecyclerViewAdapter.ViewHolder> {
    /**
     * Stations in display order. The adapter position indexes this list directly and is compared
     * against selectedIndex and against the positions derived from the vehicles.
     */
    private List<LineDetailsBean.ObjBean.StationBean> stationlist;
    /**
     * Set only through showcar. The value 1 turns on the vehicle pass in onBindViewHolder; any
     * other value skips it, so travelCar is not read.
     */
    private int falg=0;
    /**
     * Read once per holder creation: 0 inflates rv_item_bus_info, and any other value inflates
     * rv_item_bus_info_vertical.
     */
    private int siteStyle;

    private OnItemClickLitener mOnItemClickLitener;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The highlighted station, and also the point from which vehicle distances are counted back.
     * It is 0 until set.
     */
    private int selectedIndex;

    /**
     * Only stores the index; rows already bound keep their old look until they are bound again.
     */
    public void setSelectedIndex(int index){
        this.selectedIndex = index;
    }
    public int getSelectedIndex(){
        return selectedIndex;
    }

    public BusInfoRecyclerViewAdapter(Context context, List<LineDetailsBean.ObjBean.StationBean> stationlist, int siteStyle) {
        this.mContext = context;
        this.stationlist = stationlist;
        this.siteStyle = siteStyle;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Vehicles to draw on the line. It must be non-null whenever falg is 1, because the bind loop
     * iterates it without a check.
     */
    private List<TravelCarBean.ObjBean> travelCar;
    /**
     * Stores the list and the flag together. Like setSelectedIndex, it does not trigger a redraw
     * by itself.
     */
    public void showcar(List<TravelCarBean.ObjBean> travelCar, int falg){
        this.travelCar=travelCar;
        this.falg=falg;
    }

    /**
     * Fields are filled by onCreateViewHolder, not by this constructor. Each id must exist in both
     * row layouts, because binding calls methods on every field without null checks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //车辆
        ImageView image_bus;
        ImageView image_bus_left;
        ImageView image_bus_right;
        ImageView image_dot;
        View view_left;
        View view_right;
        TextView tv_position;
        TextView tv_station_name;
        RelativeLayout bus_ll_busnum;
        TextView bus_tv_danwei;
        TextView bus_tv_num;
        TextView bus_tv_zhong;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Writes a log line on every call.
     */
    public int getItemCount() {
        Log.i("getItemCount", "====getItemCount====" + this.stationlist.size());
        return this.stationlist.size();
    }

    /**
     * The layout depends only on siteStyle, so every row in one adapter uses the same layout.
     */
    public BusInfoRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view;
        if (this.siteStyle == 0) {
            view = this.mInflater.inflate(R.layout.rv_item_bus_info, parent, false);
        } else {
            view = this.mInflater.inflate(R.layout.rv_item_bus_info_vertical, parent, false);
        }

        BusInfoRecyclerViewAdapter.ViewHolder viewHolder = new BusInfoRecyclerViewAdapter.ViewHolder(view);
        viewHolder.image_bus = (ImageView) view.findViewById(R.id.image_bus);
        viewHolder.image_bus_left = (ImageView) view.findViewById(R.id.image_bus_left);
        viewHolder.image_bus_right = (ImageView) view.findViewById(R.id.image_bus_right);

        viewHolder.image_dot = (ImageView) view.findViewById(R.id.image_dot);
        viewHolder.view_left = view.findViewById(R.id.view_left);
        viewHolder.view_right= view.findViewById(R.id.view_right);
        viewHolder.tv_position = (TextView) view.findViewById(R.id.tv_position);
        viewHolder.tv_station_name = (TextView) view.findViewById(R.id.tv_station_name);
        viewHolder.bus_ll_busnum= (RelativeLayout) view.findViewById(R.id.bus_ll_busnum);
        viewHolder.bus_tv_danwei= (TextView) view.findViewById(R.id.bus_tv_danwei);
        viewHolder.bus_tv_num= (TextView) view.findViewById(R.id.bus_tv_num);
        viewHolder.bus_tv_zhong= (TextView) view.findViewById(R.id.bus_tv_zhong);
        return viewHolder;
    }

    public void onBindViewHolder(BusInfoRecyclerViewAdapter.ViewHolder holder, int position) {
        // Holders are not returned to the pool, so each bind starts from the layout's initial view
        // state. This matters because the vehicle code below only ever makes icons visible and
        // never hides them again.
        holder.setIsRecyclable(false);
        final int currentPosition = position;
        LineDetailsBean.ObjBean.StationBean stationBean = this.stationlist.get(position);
        // Numbering starts at 1: position 0 shows "1".
        holder.tv_position.setText("" + (position + 1));
        holder.tv_station_name.setText(stationBean.getName());

        //车辆
        if (falg == 1) {
            // n counts arriving vehicles (type "1") that land on this row, and m counts departed
            // ones (type "0"). Both restart at zero for every row bound.
            int n = 0;
            int m = 0;
            for (int j = 0; j < travelCar.size(); j++) {
                String type = travelCar.get(j).getDesc().getType();
                String bustype = travelCar.get(j).getBus().getBustype();
                // Integer.valueOf throws NumberFormatException if stationnumber is not a decimal
                // integer, which ends the bind.
                int stationNumber=Integer.valueOf(travelCar.get(j).getDesc().getStationnumber());
                //进站
                if(type.equals("1")){
                    //车辆没过站
                    if(stationNumber>0) {
                        // Counts back from the selected station. With selectedIndex 10 and
                        // stationNumber 3, i is 10-3+1 = 8, so row 8 gets the left icon and row 7
                        // the right icon.
                        int i=selectedIndex-stationNumber+1;
                          //下车点
                          if(i>0) {
                              //车接下来的站与选中位置相等
                              if (i == currentPosition) {
                                  n++;
                                  //显示站数
                                  if (n >= 2) {
                                      holder.bus_tv_danwei.setVisibility(View.VISIBLE);
                                      holder.bus_tv_danwei.setText("" + (n));
                                  } else {
                                      holder.bus_tv_danwei.setVisibility(View.GONE);
                                  }
                                  //左侧车图
                                  holder.image_bus_left.setVisibility(View.VISIBLE);
                                  // bustype "1" picks the bus drawable and any other value the
                                  // station drawable. Vehicles still short of the selected station
                                  // use the pressed variants.
                                  if (bustype.equals("1")) {
                                      holder.image_bus_left.setImageResource(R.drawable.bus_pressed);
                                  } else {
                                      holder.image_bus_left.setImageResource(R.drawable.station_pressed);
                                  }
                              }
                              //上车点
                              //车接下下来的站与选中位置相等
                              if (i - 1 == currentPosition) {
                                  //右侧车图
                                  holder.image_bus_right.setVisibility(View.VISIBLE);
                                  if (bustype.equals("1")) {
                                      holder.image_bus_right.setImageResource(R.drawable.bus_pressed);
                                  } else {
                                      holder.image_bus_right.setImageResource(R.drawable.station_pressed);
                                  }
                              }
                          }
                    }else{
                        //车辆经过站
                        int i=selectedIndex-stationNumber+1;
                        //上车点
                        //车接下下来的站与选中位置相等
                        if (i - 1 == currentPosition) {
                            //右侧车图
                            holder.image_bus_right.setVisibility(View.VISIBLE);
                            if (bustype.equals("1")) {
                                holder.image_bus_right.setImageResource(R.drawable.bus);
                            } else {
                                holder.image_bus_right.setImageResource(R.drawable.station);
                            }
                        }
                        //下车点
                        //车接下来的站与选中位置相等
                        if (i == currentPosition) {
                            //左侧车图
                            holder.image_bus_left.setVisibility(View.VISIBLE);
                            if (bustype.equals("1")) {
                                holder.image_bus_left.setImageResource(R.drawable.bus);
                            } else {
                                holder.image_bus_left.setImageResource(R.drawable.station);
                            }
                        }
                    }
                }else {
                    //出站
                    if(type.equals("0")){
                        // Departed vehicles sit on a row rather than between rows, so there is no
                        // +1. With stationNumber 2 and selectedIndex 10, the icon goes on row 8.
                        if (stationNumber >= 0) {
                            //当前站
                            int i=selectedIndex-stationNumber;
                            if (i ==currentPosition) {
                                m++;
                                // Both branches show the same pressed icon; they differ only in
                                // whether bus_tv_zhong shows the running count m.
                                if (m >= 2) {
                                    holder.image_bus.setVisibility(View.VISIBLE);
                                    if (bustype.equals("1")) {
                                        holder.image_bus.setImageResource(R.drawable.bus_pressed);
                                    } else {
                                        holder.image_bus.setImageResource(R.drawable.station_pressed);
                                    }
                                    holder.bus_tv_zhong.setVisibility(View.VISIBLE);
                                    holder.bus_tv_zhong.setText("" + (m));
                                }else{
                                    holder.image_bus.setVisibility(View.VISIBLE);
                                    if (bustype.equals("1")) {
                                        holder.image_bus.setImageResource(R.drawable.bus_pressed);
                                    } else {
                                        holder.image_bus.setImageResource(R.drawable.station_pressed);
                                    }
                                    holder.bus_tv_zhong.setVisibility(View.GONE);
                                }
                            }
                        }else{
                            //当前站
                            int i=selectedIndex-stationNumber;
                            if (i ==currentPosition) {
                                holder.image_bus.setVisibility(View.VISIBLE);
                                if (bustype.equals("1")) {
                                    holder.image_bus.setImageResource(R.drawable.bus);
                                } else {
                                    holder.image_bus.setImageResource(R.drawable.station);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs after the vehicle pass and styles the track. The selected row gets the red dot, a
        // btn_focused left segment and a gray_text right segment.
        if (this.selectedIndex == currentPosition) {
            //当前站
            holder.image_dot.setImageResource(R.drawable.reddot);
            holder.view_left.setBackgroundColor(ContextCompat.getColor(mContext,R.color.btn_focused));
            holder.view_right.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_text));
            holder.tv_position.setTextColor(ContextCompat.getColor(mContext,R.color.location_failure));
            holder.tv_station_name.setTextColor(ContextCompat.getColor(mContext,R.color.location_failure));
        } else {
            holder.image_dot.setImageResource(R.drawable.whitedots);
            holder.tv_position.setTextColor(ContextCompat.getColor(mContext, R.color.black_gray));
            holder.tv_station_name.setTextColor(ContextCompat.getColor(mContext, R.color.black_gray));
            // Earlier rows get both segments in btn_focused and later rows both in gray_text, so
            // the coloured track ends at the left half of the selected station.
            if (currentPosition > this.selectedIndex) {
                //将要经过的站
                holder.view_left.setBackgroundColor(ContextCompat.getColor(mContext,R.color.gray_text));
                holder.view_right.setBackgroundColor(ContextCompat.getColor(mContext,R.color.gray_text));
            } else if(currentPosition < this.selectedIndex){
                //已经过的站
                holder.view_left.setBackgroundColor(ContextCompat.getColor(mContext,R.color.btn_focused));
                holder.view_right.setBackgroundColor(ContextCompat.getColor(mContext,R.color.btn_focused));
            }
        }

        // The listener is attached only if it was registered before this row was bound. It reports
        // the position captured at bind time.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.itemView, currentPosition);
                }
            });
        }

    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
