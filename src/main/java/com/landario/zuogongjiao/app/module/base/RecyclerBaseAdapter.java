package com.landario.zuogongjiao.app.module.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

/**
 * Base of the module/ list adapters: subclasses fill an item in initData; updateData replaces
 * the whole list.
 */
public abstract class RecyclerBaseAdapter<M> extends BGARecyclerViewAdapter<M> {

    public RecyclerBaseAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, M model) {
        initData(helper, position, model);
    }

    // Every subclass takes the item as Object, typed or not.
    public abstract void initData(BGAViewHolderHelper helper, int position, Object model);

    public void updateData(List<M> data) {
        setData(data);
    }
}
