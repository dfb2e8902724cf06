// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): a header/footer view told how far the
// user has pulled and when the load starts, completes and resets.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
