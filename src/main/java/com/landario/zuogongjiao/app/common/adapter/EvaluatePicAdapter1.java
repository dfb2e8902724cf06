/*
 * Backs a grid of picked picture paths followed by one trailing "add" cell, using BaseAdapter with
 * a recycled ViewHolder. The caller owns the path list and both click callbacks. getView reads the
 * list live, so after changing it the caller must call notifyDataSetChanged. Positions below the
 * list size show an image and a delete button that report to the remove callback. The position
 * equal to the size is the add cell, which reports to the add callback and is hidden once three
 * pictures are held.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.landario.zuogongjiao.app.R;

import java.util.ArrayList;

public class EvaluatePicAdapter1 extends BaseAdapter {

    private LayoutInflater layoutInflater;
    /**
     * Same list instance the caller passed in, not a copy. Entries are either URI strings or bare
     * file paths, depending on API level (see getView).
     */
    private ArrayList<String> allSelectedPicture;
    private AddClickListener mAddClickListener;
    private RemoveClickListener mRemoveClickListener;
    private Context context;

    /**
     * Receives the add cell's view and the position it was bound at, which equalled the list size
     * at that time.
     */
    public interface AddClickListener {
        void onItemViewClick(View view, int postion);
    }


    public interface RemoveClickListener {
        void onItemViewClick(View view, int postion);
    }


    public void setAddClickListener(AddClickListener addClickListener) {
        this.mAddClickListener = addClickListener;
    }




    public void setRemoveClickListener(RemoveClickListener removeClickListener) {
        this.mRemoveClickListener = removeClickListener;
    }




    public EvaluatePicAdapter1(Context activity, ArrayList<String> allselectPic) {
        allSelectedPicture = allselectPic;
        context = activity;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // One extra slot for the add cell. With 2 paths the count is 3: positions 0 and 1 are
        // pictures and 2 is the add cell. An empty list still yields the single add cell.
        return allSelectedPicture.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the path, so callers needing the path must index
        // the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        public ImageView image;
        public ImageView btn;
        public RelativeLayout evaluata_add;
        public ImageView mAddLayout;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the item layout's root layout params are not applied.
            // The holder is stored as the tag so recycled views skip the lookups.
            convertView = layoutInflater.inflate(R.layout.item_evaluate_pic1, null);
            holder.mAddLayout = convertView.findViewById(R.id.add_layout);
            holder.image = convertView.findViewById(R.id.evaluata_iv_pic);
            holder.btn = convertView.findViewById(R.id.child_delete);
            holder.evaluata_add = convertView.findViewById(R.id.evaluata_add);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Add cell: the position one past the last path.
        if (position == allSelectedPicture.size()) {
            holder.image.setVisibility(View.GONE);
            holder.btn.setVisibility(View.GONE);
            holder.evaluata_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddClickListener != null) {
                        mAddClickListener.onItemViewClick(v, position);
                    }
                }
            });
        } else {
            holder.image.setVisibility(View.VISIBLE);
            holder.btn.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.image.setImageURI(Uri.parse(allSelectedPicture.get(position)));
            } else {
                holder.image.setImageURI(Uri.parse("file://" + allSelectedPicture.get(position)));
            }

            holder.image.setScaleType(ImageView.ScaleType.CENTER);
        }
        // A count of 4 means three pictures, so position 3 is the add cell, and hiding it caps the
        // grid at three. Every other cell sets the view visible again, because a recycled view may
        // still carry GONE.
        if (getCount() == 4&&position==3) {
            holder.evaluata_add.setVisibility(View.GONE);
        } else {
            holder.evaluata_add.setVisibility(View.VISIBLE);
        }

        // Bound on every cell, but on the add cell the button is GONE and cannot be tapped. The
        // captured position is the one at bind time.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRemoveClickListener != null) {
                    mRemoveClickListener.onItemViewClick(v, position);
                }
            }
        });
        return convertView;
    }
}
