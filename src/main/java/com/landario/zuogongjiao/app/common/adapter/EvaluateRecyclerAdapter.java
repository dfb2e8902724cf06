/*
 * Shows a list of text labels as toggleable tags in a RecyclerView and tracks which positions are
 * selected. Selection lives in a SparseBooleanArray keyed by adapter position, not by label, so it
 * must be cleared or rebuilt when the list changes. onBindViewHolder paints each tag from that
 * map. Unless clicks are disabled, it also installs a listener that flips both the map entry and
 * the colors directly, without a rebind. Callers read the selection through getSelectedPositions,
 * which hands out the live map.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;

import java.util.ArrayList;

public class EvaluateRecyclerAdapter extends RecyclerView.Adapter<EvaluateRecyclerAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Maps position to checked flag. Positions never set read as false.
     */
    private final SparseBooleanArray mSelectedPositions;
    /**
     * When true, onBindViewHolder attaches no click listener, so tags bound afterwards are
     * read-only. Set through isClick.
     */
    private boolean disabled = false;
    private ArrayList<String> datas;

    public EvaluateRecyclerAdapter(Context mContext, ArrayList<String> datas) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        mSelectedPositions = new SparseBooleanArray();
        this.datas = datas;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_evaluate, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);
        holder.mItemEvaluateTv = (TextView) itemView.findViewById(R.id.item_evaluate_tv);
        return holder;
    }

    /**
     * Only records the flag. The caller must notify the adapter to repaint a row that is already
     * bound.
     */
    public void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    private boolean isItemChecked(int position) {
        // SparseBooleanArray.get returns false for absent keys, so unknown positions count as
        // unchecked.
        return mSelectedPositions.get(position);
    }

    public void setPositionClear(){
        mSelectedPositions.clear();

    }

    /**
     * Returns the internal map itself, so changes made by the caller alter the adapter's
     * selection.
     */
    public SparseBooleanArray getSelectedPositions() {
        return mSelectedPositions;
    }

    /**
     * Despite the name, passing true disables clicking. This affects only rows bound afterwards.
     */
    public void isClick(boolean clickable) {
        disabled = clickable;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.mItemEvaluateTv.setText(datas.get(position));
        if (isItemChecked(position)) {
            holder.mItemEvaluateTv.setBackgroundResource(R.drawable.shape_evaluate_blue);
            holder.mItemEvaluateTv.setTextColor(mContext.getResources().getColor(R.color.zhuanxain_bus));
        } else {
            holder.mItemEvaluateTv.setBackgroundResource(R.drawable.shape_evaluate_grid);
            holder.mItemEvaluateTv.setTextColor(mContext.getResources().getColor(R.color.gray_text));

        }

        // A listener is installed only while clicks are enabled.
        if (disabled == false) {
            holder.mItemEvaluateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles in place: the colors change immediately and the map is updated, so
                    // this row needs no notify call.
                    if (isItemChecked(position)) {
                        holder.mItemEvaluateTv.setBackgroundResource(R.drawable.shape_evaluate_grid);
                        holder.mItemEvaluateTv.setTextColor(mContext.getResources().getColor(R.color.gray_text));
                        setItemChecked(position, false);
                    } else {
                        holder.mItemEvaluateTv.setBackgroundResource(R.drawable.shape_evaluate_blue);
                        holder.mItemEvaluateTv.setTextColor(mContext.getResources().getColor(R.color.zhuanxain_bus));
                        setItemChecked(position, true);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return datas != null ? datas.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mItemEvaluateTv;

        public MyViewHolder(View view) {
            super(view);
        }
    }


}
