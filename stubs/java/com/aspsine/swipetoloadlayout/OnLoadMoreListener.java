// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): told when the user pulls up to load more.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
