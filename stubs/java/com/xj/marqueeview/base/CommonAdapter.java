// Stand-in for MarqueeView (com.xj.marqueeview): makes one view per data item from a layout; convert fills it;
// a tap on an item view goes to the OnItemClickListener with its position.
package com.xj.marqueeview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class CommonAdapter<T> {
    protected final Context mContext;
    protected final int mLayoutId;
    protected final List<T> mDatas;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public View getView(ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        onViewHolderCreated(holder, itemView);
        convert(holder, mDatas.get(position), position);
        itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, v);
            }
        });
        return itemView;
    }

    public void onViewHolderCreated(ViewHolder holder, View itemView) {
    }

    protected abstract void convert(ViewHolder holder, T item, int position);
}
