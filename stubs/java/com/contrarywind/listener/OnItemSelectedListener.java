// Stand-in for WheelView (com.contrarywind): told the index the wheel settled on after the user scrolled it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
