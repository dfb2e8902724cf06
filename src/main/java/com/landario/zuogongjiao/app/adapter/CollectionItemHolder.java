/*
 * Keeps the views of one saved-line child row, including its swipe layout and trash icon, so
 * CollectionAdapter can reuse the row through its tag.
 */
package com.landario.zuogongjiao.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

class CollectionItemHolder {

        TextView lineNumber;
        TextView startTo;
        TextView tv_station_sum;
        TextView tv_left_time;
        TextView tv_collected_station;
        SwipeLayout mSwipeLayout;
        ImageView iv_trash;

        CollectionItemHolder(){

        }
    }
