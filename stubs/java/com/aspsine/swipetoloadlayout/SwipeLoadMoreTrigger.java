// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): marks the footer view; told when loading starts.
package com.aspsine.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
