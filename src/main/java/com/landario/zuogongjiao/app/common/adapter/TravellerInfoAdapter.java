/*
 * Lists saved travellers in a RecyclerView and tracks which of them are ticked. Tick state lives
 * in a caller-supplied map from traveller id to Boolean. A second caller-supplied map marks, by
 * its keys, the travellers in current use. Both maps are held by reference, so the caller sees
 * every toggle. The tick map must be set through setSparseBooleanArray before rows are bound or
 * clicked, because the check helpers dereference it. Tapping a tick box flips that traveller's
 * entry and redraws all rows, while delete taps and row taps go to listeners registered through
 * the two setters.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.TravellerQueryBean;

import java.util.HashMap;
import java.util.List;

public class TravellerInfoAdapter extends RecyclerView.Adapter<TravellerInfoAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<TravellerQueryBean.Obj> datas;
    private Context context;
    private onDeleteClickListener listener;
    private HashMap<String, Boolean> mSelectedPositions;    //记录勾选框
    private HashMap<String, String> mMap;                      //记录当前使用
    private ItemClickListeer itemClickListeer;

    public TravellerInfoAdapter(Context mContext, List<TravellerQueryBean.Obj> datas) {
        this.context = mContext;
        this.datas = datas;
        inflater = LayoutInflater.from(context);

    }

    //记录选中的Position(勾选框)
    public void setSparseBooleanArray(HashMap<String, Boolean> selectedPositions) {
        // Keeps the caller's map by reference; its keys are traveller ids, not positions.
        mSelectedPositions = selectedPositions;
    }

    //记录当前使用(当前使用)
    public void setMap(HashMap<String, String> map) {
        // Only the keys of this map are read, in onBindViewHolder; its values are ignored.
        mMap = map;
    }


    //改变勾选框的状态
    private void setItemChecked(String id, boolean isChecked) {
        mSelectedPositions.put(id, isChecked);
    }

    //判断是否选中
    private boolean isItemChecked(String id) {
        // An id that was never toggled counts as unchecked.
        if (mSelectedPositions.containsKey(id)) {
            return mSelectedPositions.get(id);
        }
        return false;
    }

    // 删除勾选内容
    public void positionDelete(String id) {
        // Removes the id from the tick map, and nothing is redrawn until the caller notifies the
        // adapter.
        mSelectedPositions.remove(id);
    }

    public HashMap<String, Boolean> getSelectedPositions() {
        // Returns the live map, so the caller reads every toggle made in the list.
        return mSelectedPositions;
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_traveller_info, null);
        ViewHolder holder = new ViewHolder(view);


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final TravellerQueryBean.Obj data = datas.get(position);


        holder.mTravellerInfoName.setText(data.name);
        holder.mTravellerInfoCardno.setText(data.idcardNo);
        holder.mTravellerInfoPhoneNum.setText(data.phoneNo);
        // Reset first because a recycled holder may still show the badge from an earlier
        // traveller.
        holder.mTravellerInfoCurrent.setVisibility(View.GONE);

        if (mMap != null && mMap.size() > 0) {
            // Shows the badge when any key of mMap equals this traveller's id.
            for (String key : mMap.keySet()) {
                if (key.equals(data.id)) {
                    holder.mTravellerInfoCurrent.setVisibility(View.VISIBLE);
                }
            }
        }


        if (isItemChecked(data.id)) {
            // Ticked rows show btn_default_check_s, and every other row shows btn_default_check_d.
            holder.mTravellerInfoCheck.setImageResource(R.drawable.btn_default_check_s);
        } else {

            holder.mTravellerInfoCheck.setImageResource(R.drawable.btn_default_check_d);
        }
        holder.mTravellerInfoCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is captured at bind time, so the flip applies to the traveller this row
                // displays.
                if (isItemChecked(data.id)) {
                    setItemChecked(data.id, false);
                } else {
                    setItemChecked(data.id, true);
                }

                // Redraws every row so the tick image reflects the new state.
                notifyDataSetChanged();
            }
        });
        holder.mTravellerInfoDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time together with that row's id; nothing
                // happens when no delete listener is set.
                if (listener != null)
                    listener.onItemViewClick(v, position, datas.get(position).id);
            }
        });
        holder.mTravellerInfoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListeer != null) {
                    // Hands the whole traveller object to the row listener, if one is set.
                    itemClickListeer.onItemViewClick(v, data);
                }
            }
        });


    }


    /**
     * ButterKnife.bind fills these fields in the constructor, and they stay package-visible so the
     * binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.traveller_info_delete)
        TextView mTravellerInfoDelete;
        @BindView(R.id.traveller_info_check)
        ImageView mTravellerInfoCheck;
        @BindView(R.id.traveller_info_name)
        TextView mTravellerInfoName;
        @BindView(R.id.traveller_info_current)
        TextView mTravellerInfoCurrent;
        @BindView(R.id.traveller_info_cardno)
        TextView mTravellerInfoCardno;
        @BindView(R.id.traveller_info_phone_num)
        TextView mTravellerInfoPhoneNum;
        @BindView(R.id.traveller_info_item)
        RelativeLayout mTravellerInfoItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped delete view, the row position and the traveller id.
     */
    public interface onDeleteClickListener {
        void onItemViewClick(View view, int position, String id);
    }

    public void setonDeleteClickListener(onDeleteClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListeer {
        void onItemViewClick(View view, TravellerQueryBean.Obj bean);
    }

    public void setOnItemClickListeer(ItemClickListeer listeer) {
        this.itemClickListeer = listeer;
    }
}
