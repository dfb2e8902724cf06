/*
 * Shows notices with one item layout through two paths: as a RecyclerView adapter through the base
 * class's initData, and as a ListView ListAdapter through getView. The second constructor picks
 * the list path, bridges the base's RecyclerView change events to ListView observers, then loads
 * the notices. Both paths read the same data held by the base class, so setData and the other base
 * calls refresh whichever view is attached.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.MesssageBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Notices: title, time and text, with a dot while unread (news_status "1"). Two screens use it:
 * the message tab's RecyclerView (made with the RecyclerView) and the older notice ListView (made
 * with the notices; getItem gives the notice).
 */
public class MessageAdapter extends RecyclerBaseAdapter<MesssageBean.Obj.Rows> implements ListAdapter {

    /**
     * Chosen by the constructor and fixed after; true only for the context and list form.
     */
    private final boolean listMode;
    /**
     * Null in the RecyclerView form, so getView is usable only in the list form.
     */
    private final Context listContext;
    /**
     * Holds the ListView's observers, kept apart from the RecyclerView observers the base class
     * notifies.
     */
    private final DataSetObservable observable = new DataSetObservable();

    public MessageAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_message);
        listMode = false;
        listContext = null;
    }

    public MessageAdapter(Context context, List<MesssageBean.MessageDataBean> datas) {
        // The base constructor needs a RecyclerView, so one is made from the context; in this form
        // rows are drawn by getView instead.
        super(new RecyclerView(context), R.layout.item_message);
        listMode = true;
        listContext = context;
        // The base's changes (setData, addMoreData, clear, ...) reach only RecyclerView observers;
        // the ListView's observers hear each of them through this one.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                observable.notifyChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // DataSetObserver has no range events, so every range change becomes a full
                // refresh of the list.
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        });
        // The notices are copied into a new list, so later edits to the caller's list do not reach
        // the adapter; a null list loads as empty.
        setData(datas == null ? new ArrayList<MesssageBean.Obj.Rows>() : new ArrayList<MesssageBean.Obj.Rows>(datas));
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object model) {
        // The RecyclerView form: when contentText is null the raw content is shown instead.
        MesssageBean.Obj.Rows rows = (MesssageBean.Obj.Rows) model;
        helper.setText(R.id.tv_title, rows.title)
                .setText(R.id.tv_time, rows.publishTime)
                .setText(R.id.tv_content, rows.contentText != null ? rows.contentText : rows.content);
        helper.setVisibility(R.id.view_read, "1".equals(rows.news_status) ? View.VISIBLE : View.GONE);
    }

    // ---- the ListView form ----

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(listContext).inflate(R.layout.item_message, parent, false);
        }
        MesssageBean.Obj.Rows rows = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(rows.title == null ? "通知" : rows.title);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(rows.publishTime);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(rows.contentText != null ? rows.contentText : rows.content);
        convertView.findViewById(R.id.view_read).setVisibility("1".equals(rows.news_status) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // A ListView needs every type below getViewTypeCount, which is 1, so the list form always
        // reports type 0.
        return listMode ? 0 : super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        // Counts the same base data as getCount.
        return getItemCount() == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // ListView observers land here and hear changes through the bridge set up in the list
        // constructor.
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
