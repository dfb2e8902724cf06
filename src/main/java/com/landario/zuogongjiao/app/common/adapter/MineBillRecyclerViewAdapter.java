/*
 * Shows a wallet bill list in a RecyclerView. Each entry gets the built-in two-line row: the title
 * with its amount above, and the creation time below. The list is held by reference, so the
 * caller's changes show after a notify call.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.bean.BillBean;

import java.util.List;

/**
 * The wallet's bill: one row an entry, what and when on the left, the amount on the right.
 */
public class MineBillRecyclerViewAdapter extends RecyclerView.Adapter<MineBillRecyclerViewAdapter.Holder> {

    private final Context context;
    private final List<BillBean.ObjBean> list;

    public MineBillRecyclerViewAdapter(Context context, List<BillBean.ObjBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // android.R.layout.simple_list_item_2 carries the text1 and text2 views that Holder looks
        // up.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BillBean.ObjBean entry = list.get(position);
        // A null amount leaves only the title and two trailing spaces; an amount printing as 5
        // gives "title  5元".
        holder.title.setText(entry.title + "  " + (entry.amount == null ? "" : entry.amount + "元"));
        holder.time.setText(entry.createTime);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so an adapter made before data arrives draws nothing
        // instead of failing.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            time = itemView.findViewById(android.R.id.text2);
        }
    }
}
