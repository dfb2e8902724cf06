/*
 * Draws one row per station of a bus line: its one-based number, its name, a dot, and two line
 * segments coloured by where the row sits relative to selectedIndex. After showcar supplies
 * vehicle data with flag 1, each bind also places bus icons on rows worked out from every
 * vehicle's type and stationNumber, offset from selectedIndex. Callers set selectedIndex and call
 * showcar before rows are bound. Neither setter refreshes views, so changes appear only on rows
 * bound afterwards. A click listener, if set before binding, receives the tapped row and its
 * position.
 */
package com.landario.zuogongjiao.app.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class BusInfoRecyclerViewAdapter extends RecyclerView.Adapter<BusInfoRecyclerViewAdapter.ViewHolder> {
    private List<LineDetailsBean.LineDetailsDataBean.LineDetailsStations> stationlist;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Zero-based row of the chosen station. Earlier rows get green segments and later rows grey
     * ones, and every vehicle row is computed as an offset from this value.
     */
    private int selectedIndex;
    //标识车辆
    private int falg=0;
    /**
     * Vehicles from showcar. Each entry's type ("0" or "1") and numeric stationNumber string
     * decide which row and which icon slot it fills.
     */
    private List<TravelCarBean.TravelCarData.TravelCarInfo> travelCar;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only the context and the station list are kept; vehicles reach the adapter only through
     * showcar.
     */
    public BusInfoRecyclerViewAdapter(Context context, List<LineDetailsBean.LineDetailsDataBean.LineDetailsStations> stationlist, List<LineDetailsBean.LineDetailsDataBean.LineDetailsCarlist> carList) {
        this.mContext = context;
        this.stationlist = stationlist;
            mInflater = LayoutInflater.from(mContext);
    }
    /**
     * Stores the list reference and the flag without rebinding, so visible rows keep their old
     * icons until they are bound again.
     */
    public void showcar(List<TravelCarBean.TravelCarData.TravelCarInfo> travelcar, int falg) {
        this.travelCar  =travelcar;
        this.falg=falg;
    }
    @Override
            public int getItemCount() {
        Log.i("getItemCount","====getItemCount===="+stationlist.size());
                // The station list must be non-null; there is no null check here.
                return stationlist.size();
            }
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.rv_item_bus_info, parent, false);
                ViewHolder viewHolder = new ViewHolder(view);
                viewHolder.image_bus = (ImageView) view.findViewById(R.id.image_bus);
                viewHolder.image_bus_left = (ImageView) view.findViewById(R.id.image_bus_left);
                viewHolder.image_bus_right = (ImageView) view.findViewById(R.id.image_bus_right);
                viewHolder.image_dot = (ImageView) view.findViewById(R.id.image_dot);
                viewHolder.view_left = view.findViewById(R.id.view_left);
                viewHolder.view_right = view.findViewById(R.id.view_right);
                viewHolder.tv_position = (TextView) view.findViewById(R.id.tv_position);
                viewHolder.tv_station_name = (TextView) view.findViewById(R.id.tv_station_name);
                viewHolder.bus_ll_busnum = (RelativeLayout) view.findViewById(R.id.bus_ll_busnum);
                viewHolder.bus_tv_danwei = (TextView) view.findViewById(R.id.bus_tv_danwei);
                viewHolder.bus_tv_num = (TextView) view.findViewById(R.id.bus_tv_num);
                viewHolder.bus_tv_zhong = (TextView) view.findViewById(R.id.bus_tv_zhong);

                return viewHolder;

            }



            @Override
            public void onBindViewHolder(final BusInfoRecyclerViewAdapter.ViewHolder holder,
                                         final int position) {
                // Holders are kept out of the recycle pool. That matters because the vehicle code
                // below only ever sets icons VISIBLE and never hides them again.
                holder.setIsRecyclable(false);

                LineDetailsBean.LineDetailsDataBean.LineDetailsStations stationDetailsBean = stationlist.get(position);
                // Converts to one-based numbering: position 0 shows "1".
                holder.tv_position.setText(position+1+"");
                holder.tv_station_name.setText(stationDetailsBean.name);
                if (falg == 1) {
                    // Per-row counters. n counts type "1" vehicles whose car equals this row, and
                    // m counts type "0" vehicles on this row; the second and later matches show
                    // the count.
                    int m = 0, n = 0;
                    for(int j=0;j<travelCar.size();j++){
                        String type=travelCar.get(j).type;
                        // An empty or non-numeric stationNumber throws NumberFormatException here
                        // and aborts the bind.
                        int stationNumber=Integer.valueOf(travelCar.get(j).stationNumber);

                        if(type.equals("1")){
                            if(stationNumber>0){
                                // A type "1" vehicle sits between two stations, drawn as a left
                                // half on row car and a right half on row car-1. With
                                // selectedIndex 5 and stationNumber 2, car is 4, so row 4 gets the
                                // left icon and row 3 the right icon.
                                int car = selectedIndex - stationNumber + 1;
                                // Requiring car of at least 1 keeps the right-half row car-1 at
                                // index 0 or higher.
                                if (car > 0) {
                                    if (car==position) {
                                        n = n + 1;
                                        if (n >= 2) {
                                            holder.bus_tv_danwei.setVisibility(View.VISIBLE);
                                            holder.bus_tv_danwei.setText(n+"");
                                        } else {
                                            holder.bus_tv_danwei.setVisibility(View.GONE);
                                        }
                                        holder.image_bus_left.setVisibility(View.VISIBLE);
                                        holder.image_bus_left.setImageResource(R.drawable.bus);
                                    }
                                    if (car - 1==position) {
                                        holder.image_bus_right.setVisibility(View.VISIBLE);
                                        holder.image_bus_right.setImageResource(R.drawable.bus);
                                    }
                                }
                            }else{
                                // When stationNumber is 0 or less, car is selectedIndex+1 or more,
                                // so the pressed icon lands past the selected station. With
                                // selectedIndex 5 and stationNumber 0, car is 6: left on row 6,
                                // right on row 5.
                                int car = selectedIndex - stationNumber + 1;
                                if(car-1==position){
                                    holder.image_bus_right.setVisibility(View.VISIBLE);
                                    holder.image_bus_right.setImageResource(R.drawable.bus_pressed);
                                }
                                if(car ==position){
                                    holder.image_bus_left.setVisibility(View.VISIBLE);
                                    holder.image_bus_left.setImageResource(R.drawable.bus_pressed);
                                }
                            }
                        }else if(type.equals("0")){
                            if(stationNumber>=0){
                                // A type "0" vehicle is drawn centred on one row, stationNumber
                                // rows before the selected one. With selectedIndex 5 and
                                // stationNumber 2, it appears on row 3.
                                int car = selectedIndex - stationNumber;
                                if(car==position){
                                    m=m+1;
                                    if(m>=2){
                                        holder.image_bus.setVisibility(View.VISIBLE);
                                        holder.image_bus.setImageResource(R.drawable.bus);
                                        holder.bus_tv_zhong.setVisibility(View.VISIBLE);
                                        holder.bus_tv_zhong.setText(m+"");
                                    }else {
                                        holder.image_bus.setVisibility(View.VISIBLE);
                                        holder.image_bus.setImageResource(R.drawable.bus);
                                        holder.bus_tv_zhong.setVisibility(View.GONE);
                                    }
                                }
                            }else{
                                // A negative stationNumber pushes the row past the selection; -2
                                // with selectedIndex 5 gives row 7. These vehicles use the pressed
                                // icon and are not counted.
                                int car = selectedIndex - stationNumber ;
                                if(car==position){
                                    holder.image_bus.setVisibility(View.VISIBLE);
                                    holder.image_bus.setImageResource(R.drawable.bus_pressed);
                                }
                            }
                        }
                    }

            }

            // With selectedIndex 3, rows 0 to 2 are fully green, row 3 gets the red dot with a
            // green left and grey right segment, and rows 4 onward are fully grey.
            if (selectedIndex == position) {
            holder.image_dot.setImageResource(R.drawable.reddot);
            holder.view_left.setBackgroundColor(Color.parseColor("#2ab650"));
            holder.view_right.setBackgroundColor(Color.parseColor("#999999"));
        } else {
            holder.image_dot.setImageResource(R.drawable.whitedots);
            if (position > selectedIndex) {
                holder.view_left.setBackgroundColor(Color.parseColor("#999999"));
                holder.view_right.setBackgroundColor(Color.parseColor("#999999"));
            } else if (position < selectedIndex) {
                holder.view_left.setBackgroundColor(Color.parseColor("#2ab650"));
                holder.view_right.setBackgroundColor(Color.parseColor("#2ab650"));
            }
        }
        // The listener is attached only if it was set before this row was bound; the position is
        // captured at bind time.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
        }
    }
       /**
        * Fields are filled in onCreateViewHolder, not in the constructor.
        */
       public class ViewHolder extends RecyclerView.ViewHolder {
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

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private BusInfoRecyclerViewAdapter.OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(BusInfoRecyclerViewAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
