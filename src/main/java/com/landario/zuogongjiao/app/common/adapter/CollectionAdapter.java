/*
 * Binds the saved-route list. It shows a placeholder row, a "more" row, a single-route row or a
 * transfer-route row for each CollectionSelectBean, and getItemViewType and initData apply the
 * same bean tests to choose a layout. When slideType is set, a bound row can be swiped to reveal a
 * delete button. One shared SlideManager coordinates open rows, and each bean keeps its own open
 * state. The delete tap goes to the listener registered through setDeleteClickListener.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.d.lib.slidelayout.SlideLayout;
import com.d.lib.slidelayout.SlideManager;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CollectionSelectBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class CollectionAdapter extends RecyclerBaseAdapter<CollectionSelectBean> {


    /**
     * Shared by every bound row so that the listener callbacks can pass each open/close change and
     * closeAll request to one place.
     */
    private SlideManager manager = new SlideManager();
    /**
     * Fixed at construction. When false, no bound row gets the delete button or a state listener.
     */
    private boolean slideType;

    public CollectionAdapter(RecyclerView recyclerView, int itemLayoutId, boolean slideType) {
        super(recyclerView, itemLayoutId);
        this.slideType = slideType;
    }

    @Override
    public void initData(BGAViewHolderHelper viewHolderHelper, int position, Object model) {
        // The placeholder test here matches the fallback branch of getItemViewType, so these rows
        // were inflated from item_null or item_collection_more.
        final CollectionSelectBean objBean = (CollectionSelectBean) model;
        if (objBean.transferRoute == null || objBean.isListNull) {
            // A "more" row keeps its layout as inflated. Only the empty placeholder gets its icon
            // and text.
            if (!objBean.more) {
                viewHolderHelper.setImageResource(R.id.null_img, R.drawable.icon_collection1);
                viewHolderHelper.setText(R.id.null_text, "暂无收藏线路");
            }
            return;
        }
        // Null when the chosen layout has no slide container. In that case the swipe and delete
        // setup is skipped.
        SlideLayout slSlide = viewHolderHelper.getView(R.id.sl_slide_a);
        if (slideType && slSlide != null) {
            viewHolderHelper.setVisibility(R.id.tv_delete, View.VISIBLE);
            // Rows are recycled, so the open state is restored from the bean on every bind instead
            // of being left as the previous row had it.
            slSlide.setOpen(objBean.isOpen, false);
            slSlide.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
                @Override
                public void onChange(SlideLayout v, boolean isOpen) {
                    // Stored back on the bean so that a later rebind of this position restores the
                    // same state.
                    objBean.isOpen = isOpen;
                    manager.onChange(v, isOpen);
                }

                @Override
                public boolean closeAll(SlideLayout v) {
                    return manager.closeAll(v);
                }
            });

            // The click reports the position this row was bound at, together with its slide view,
            // so the listener can close it or remove the row.
            viewHolderHelper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListenerr != null) {
                        mListenerr.onItemViewClick(slSlide, position);
                    }
                }
            });
        }
        // Only route and transfer rows get text. A "more" row of real data keeps its inflated
        // contents.
        if (!objBean.more) {


            // The routeCollection check repeats the one in getItemViewType. A type "2" row without
            // it got item_null there, so none of these views exist on it.
            if ("2".equals(objBean.transferRoute.type) && objBean.transferRoute.routeCollection != null) {
                viewHolderHelper.setText(R.id.tv_num_type1, objBean.transferRoute.routeCollection.routeName);
                viewHolderHelper.setText(R.id.tv_start, "首" + objBean.transferRoute.routeCollection.starTime);
                viewHolderHelper.setText(R.id.tv_end, "末" + objBean.transferRoute.routeCollection.endTime);
                viewHolderHelper.setText(R.id.tv_start_station, objBean.transferRoute.routeCollection.starStation);
                viewHolderHelper.setText(R.id.tv_end_station, objBean.transferRoute.routeCollection.endStation);
            } else if ("3".equals(objBean.transferRoute.type)) {
                viewHolderHelper.setText(R.id.tv_num_type1, objBean.transferRoute.firstRoute.routeName);
                viewHolderHelper.setText(R.id.tv_num_type2, objBean.transferRoute.secondRoute.routeName);
                viewHolderHelper.setText(R.id.tv_start_station, objBean.transferRoute.upStation.name);
                viewHolderHelper.setText(R.id.tv_end_station, objBean.transferRoute.downStation.name);
            }
        }

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
        // Row and "more" taps go through the base adapter's child-click mechanism and not through
        // a listener of this class.
        viewHolderHelper.setItemChildClickListener(R.id.item);
        viewHolderHelper.setItemChildClickListener(R.id.more);
    }


    /**
     * The returned value is the layout resource itself, which lets the base adapter presumably
     * inflate by view type. For example, a non-null transferRoute of type "3" with more false
     * gives item_collection_transfer, and the same bean with more true gives item_collection_more.
     */
    @Override
    public int getItemViewType(int position) {
        CollectionSelectBean obj = mData.get(position);
        if (obj.transferRoute != null && !obj.isListNull) {
            if (obj.more) {
                return R.layout.item_collection_more;
            } else {
                if ("2".equals(obj.transferRoute.type) && obj.transferRoute.routeCollection != null) {
                    return R.layout.item_collection_route;
                } else if ("3".equals(obj.transferRoute.type)) {
                    return R.layout.item_collection_transfer;
                }
            }
        } else {
            if (obj.more) {
                return R.layout.item_collection_more;
            }
        }
        return R.layout.item_null;
    }


    /**
     * Receives the slide view and the bound position of the row whose delete button was tapped.
     */
    public interface DeleteClickListener {
        void onItemViewClick(SlideLayout slSlide, int postion);
    }

    /**
     * Null until setDeleteClickListener is called. Taps are ignored until then.
     */
    private DeleteClickListener mListenerr;

    public void setDeleteClickListener(DeleteClickListener listenerr) {
        this.mListenerr = listenerr;
    }
}
