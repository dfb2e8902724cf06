// Stand-in for SlideLayout (com.d.lib.slidelayout): keeps at most one row of a list open.
package com.d.lib.slidelayout;

import java.util.ArrayList;
import java.util.List;

public class SlideManager {
    private final List<SlideLayout> opened = new ArrayList<>();

    public void onChange(SlideLayout layout, boolean isOpen) {
        if (isOpen) {
            for (SlideLayout other : new ArrayList<>(opened)) {
                if (other != layout) {
                    other.close();
                }
            }
            if (!opened.contains(layout)) {
                opened.add(layout);
            }
        } else {
            opened.remove(layout);
        }
    }

    /** Closes every open row except the given one; true when one was closed. */
    public boolean closeAll(SlideLayout layout) {
        boolean closed = false;
        for (SlideLayout other : new ArrayList<>(opened)) {
            if (other != layout && other.isOpen()) {
                other.close();
                closed = true;
            }
        }
        return closed;
    }
}
