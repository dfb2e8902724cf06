/*
 * Shows a list of money amounts as text chips and tracks one selection, painting the chosen chip
 * green and the others grey. Before any tap, the fourth item (index 3) is drawn as selected. A tap
 * moves the selection, asks the previously selected row to redraw, paints the tapped chip directly
 * and tells OnMoneyClicListener which index was chosen.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;

import java.util.ArrayList;

public class SelectMoneyAdapter extends RecyclerView.Adapter<SelectMoneyAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<String> datas;
    /**
     * Selected index. -1 means nothing has been tapped yet, and in that case index 3 is shown as
     * the default.
     */
    private int mSelectedPos = -1;

    public SelectMoneyAdapter(Context mContext, ArrayList<String> datas) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.datas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {

        MyViewHolder holder = null;
        View v = null;
        v = inflater.inflate(R.layout.item_money, arg0, false);
        holder = new MyViewHolder(v);
        holder.mItemMoneyTv = (TextView)v.findViewById(R.id.item_money_tv);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.mItemMoneyTv.setText(datas.get(position));
        // 尚未选择时默认第 4 项为选中样式
        if (mSelectedPos == -1 && position == 3) {
            holder.mItemMoneyTv.setBackgroundResource(R.drawable.shape_money_grees);
            holder.mItemMoneyTv.setTextColor(mContext.getResources().getColor(R.color.my_location));
        } else {
            holder.mItemMoneyTv.setBackgroundResource(R.drawable.shape_money_gray);
            holder.mItemMoneyTv.setTextColor(mContext.getResources().getColor(R.color.gray_text_color));
        }
        holder.mItemMoneyTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The default index 3 is treated as the old selection. So a first tap on index 0
                // redraws row 3 grey, and index 0 turns green.
                if(mSelectedPos == -1){
                    mSelectedPos = 3;
                }
                // Tapping the already selected chip skips the redraw, which would otherwise
                // repaint it grey.
                if (mSelectedPos != position) {
                    notifyItemChanged(mSelectedPos);
                }
                mSelectedPos = position;

                holder.mItemMoneyTv.setBackgroundResource(R.drawable.shape_money_grees);
                holder.mItemMoneyTv.setTextColor(mContext.getResources().getColor(R.color.my_location));
                if (listener != null)
                    listener.onItem(v, position);
            }
        });

    }

    private OnMoneyClicListener listener;

    public void setOnMoneyClicListener(OnMoneyClicListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mItemMoneyTv;
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnMoneyClicListener {
        void onItem(View view, int position);
    }
}
