/*
 * Expandable list adapter for saved bus lines grouped under header rows. groupDatas and childDatas
 * are parallel: childDatas at index g holds the lines of group g. Each child row is a swipe layout
 * whose right edge slides out a trash icon. A tap on the row surface goes to one listener and a
 * tap on the trash icon to another, both with group and child positions. With the one-argument
 * constructor both lists stay null, so the setters must run before the list asks for counts;
 * neither setter refreshes the list.
 */
package com.landario.zuogongjiao.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CollectionGroupBean;
import com.landario.zuogongjiao.app.bean.collection.CollectionLineBean;

import java.util.ArrayList;

public class CollectionAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<CollectionGroupBean> groupDatas;
    private ArrayList<ArrayList<CollectionLineBean>> childDatas;
    private OnSwipeChildClickListener mOnSwipeChildClickListener;
    private OnTrashClickListener mTrashClickListener;

    private SwipeLayout currentExpandedSwipeLayout;

    /**
     * Stores the caller's lists by reference, so later changes to them show once the list view is
     * refreshed.
     */
    public CollectionAdapter(Context context, ArrayList<CollectionGroupBean> groupDatas, ArrayList<ArrayList<CollectionLineBean>> childDatas) {
        this.context = context;
        this.groupDatas = groupDatas;
        this.childDatas = childDatas;
    }

    public void setGroupDatas(ArrayList<CollectionGroupBean> groupDatas) {
        this.groupDatas = groupDatas;
    }

    public void setChildDatas(ArrayList<ArrayList<CollectionLineBean>> childDatas) {
        this.childDatas = childDatas;
    }

    public CollectionAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getGroupCount() {
        return groupDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A non-negative group position requires a matching entry in childDatas; a negative one is
        // returned as the count itself.
        if (groupPosition >= 0) {
            return childDatas.get(groupPosition).size();
        } else {
            return groupPosition;
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childDatas.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat across groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CollectionGroupHolder collectionGroupHolder;
        if (convertView == null) {
            // Inflated without a parent on first use; later binds reuse the holder from the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.collection_group_layout, null);
            collectionGroupHolder = new CollectionGroupHolder();
            collectionGroupHolder.groupTitle = (TextView) convertView.findViewById(R.id.tv_collection_group_title);
            convertView.setTag(collectionGroupHolder);
        } else {
            collectionGroupHolder = (CollectionGroupHolder) convertView.getTag();
        }
        CollectionGroupBean groupBean = groupDatas.get(groupPosition);
        collectionGroupHolder.groupTitle.setText(groupBean.getTitle());
        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final CollectionItemHolder collectionItemHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.collection_child_layout, null);
            collectionItemHolder = new CollectionItemHolder();
            collectionItemHolder.lineNumber = (TextView) convertView.findViewById(R.id.tv_line_number);
            collectionItemHolder.startTo = (TextView) convertView.findViewById(R.id.tv_start_to);
            collectionItemHolder.tv_station_sum = (TextView) convertView.findViewById(R.id.tv_station_sum);
            collectionItemHolder.tv_left_time = (TextView) convertView.findViewById(R.id.tv_left_time);
            collectionItemHolder.tv_collected_station = (TextView) convertView.findViewById(R.id.tv_collectedstation);
            collectionItemHolder.mSwipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe);
            // Swipe mode and the right-edge drag view tagged "Bottom2" are set only at inflation,
            // because a reused row keeps this setup.
            collectionItemHolder.mSwipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            collectionItemHolder.mSwipeLayout.addDrag(SwipeLayout.DragEdge.Right, collectionItemHolder.mSwipeLayout.findViewWithTag("Bottom2"));
            collectionItemHolder.iv_trash = (ImageView) convertView.findViewById(R.id.trash);
            convertView.setTag(collectionItemHolder);
        } else {
            collectionItemHolder = (CollectionItemHolder) convertView.getTag();

        }
        CollectionLineBean bean = childDatas.get(groupPosition).get(childPosition);
        collectionItemHolder.lineNumber.setText(bean.getRouteName());
        collectionItemHolder.startTo.setText(bean.getEndStation());
        // The station count and remaining time are hidden on every row. The row shows route name,
        // end station and start station.
        collectionItemHolder.tv_station_sum.setVisibility(View.GONE);
        collectionItemHolder.tv_left_time.setVisibility(View.GONE);
        collectionItemHolder.tv_collected_station.setText(bean.getStartStation());

        // Listeners are replaced on each bind so a reused row reports its current positions,
        // captured through the final parameters.
        collectionItemHolder.mSwipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeChildClickListener != null) {
                    mOnSwipeChildClickListener.onChildClick(groupPosition, childPosition);
                }
            }
        });
        // Delete taps are forwarded with the same positions. Removing the item is left to the
        // listener.
        collectionItemHolder.iv_trash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTrashClickListener != null) {
                    mTrashClickListener.onChildClick(groupPosition, childPosition);
                }
            }
        });


        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Short toast in this adapter's context.
     */
    public void toast(String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }


    /**
     * The returned boolean is not read by the adapter.
     */
    public interface OnSwipeChildClickListener {
        boolean onChildClick(int groupPosition, int childPosition);
    }

    public void setOnSwipeChildClickListener(OnSwipeChildClickListener onSwipeChildClickListener) {
        mOnSwipeChildClickListener = onSwipeChildClickListener;
    }


    public interface OnTrashClickListener {
        boolean onChildClick(int groupPosition, int childPosition);
    }

    /**
     * May be set at any time; the click handlers read the field when tapped, not when bound.
     */
    public void setOnOnTrashClickListener(OnTrashClickListener onTrashClickListener) {
        mTrashClickListener = onTrashClickListener;
    }


}
