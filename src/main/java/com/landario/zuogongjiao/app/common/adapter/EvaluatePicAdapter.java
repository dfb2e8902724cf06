/*
 * Grid adapter for a list of selected picture paths, followed by one extra cell at the end that
 * holds the add control. The list is stored as the same object the caller passes in, so changes
 * the caller makes to it show up the next time the grid binds. Add and remove clicks are forwarded
 * with the clicked position to two listener interfaces set after construction. Until those
 * listeners are set, the clicks are ignored. Picture cells show the image and a delete button,
 * while the final cell hides both and exposes only the add area.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.landario.zuogongjiao.app.R;

import java.util.ArrayList;

public class EvaluatePicAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<String> allSelectedPicture;
    private AddClickListener mAddClickListener;
    private RemoveClickListener mRemoveClickListener;

    public interface AddClickListener {
        public void onItemViewClick(View view, int position);
    }

    public interface RemoveClickListener {
        public void onItemViewClick(View view, int position);
    }

    public EvaluatePicAdapter(Context context, ArrayList<String> allSelectedPicture) {
        this.allSelectedPicture = allSelectedPicture;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The extra slot is the add cell, so two pictures give a count of 3 with the add cell at
     * position 2.
     */
    public int getCount() {
        return allSelectedPicture.size() + 1;// 记得加一
    }

    public Object getItem(int position) {
        // Returns the position itself rather than a path; callers that need the path must read
        // their own list.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_evaluate_pic, null);
            viewHolder.mAddLayout = (LinearLayout) convertView.findViewById(R.id.add_layout);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.evaluata_iv_pic);
            viewHolder.btn = (ImageView) convertView.findViewById(R.id.child_delete);
            viewHolder.evaluata_add = (RelativeLayout) convertView.findViewById(R.id.evaluata_add);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A position equal to the list size is the trailing add cell.
        if (position == allSelectedPicture.size()) {
            viewHolder.image.setVisibility(View.GONE);
            viewHolder.btn.setVisibility(View.GONE);

            // The add listener is set only while a view is bound as the add cell.
            viewHolder.evaluata_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddClickListener != null) {
                        mAddClickListener.onItemViewClick(v, position);
                    }
                }
            });
        } else {
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.btn.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.image.setImageURI(Uri.parse(allSelectedPicture.get(position)));//显示图片
            } else {
                viewHolder.image.setImageURI(Uri.parse("file://" + allSelectedPicture.get(position)));//显示图片
            }
            viewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // A count of 3 means two pictures are present, so the add area at position 2 is hidden.
        // Example: with pictures at positions 0 and 1 the add area disappears.
        if (getCount() == 3 && position == 2) {
            viewHolder.evaluata_add.setVisibility(View.GONE);
        } else {
            viewHolder.evaluata_add.setVisibility(View.VISIBLE);
        }

        // The delete listener is set at every position, including the add cell, where the button
        // is hidden.
        viewHolder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRemoveClickListener != null) {
                    mRemoveClickListener.onItemViewClick(v, position);
                }
            }
        });


        return convertView;
    }

    /**
     * Passing null turns add clicks back into no-ops, because the click handler checks for null.
     */
    public void setAddClickListener(AddClickListener mAddClickListener) {
        this.mAddClickListener = mAddClickListener;
    }

    /**
     * Passing null turns delete clicks back into no-ops in the same way.
     */
    public void setRemoveClickListener(RemoveClickListener mRemoveClickListener) {
        this.mRemoveClickListener = mRemoveClickListener;
    }

    public class ViewHolder {
        public LinearLayout mAddLayout;
        public ImageView image;
        public ImageView btn;
        public RelativeLayout evaluata_add;
    }

}
