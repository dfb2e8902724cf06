// Stand-in for EasyFloat (com.lzf.easyfloat): where a float window settles after it is dragged.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    /** Stays where it is dropped. */
    DEFAULT,
    /** Moves to the nearer of the left and right edges. */
    RESULT_HORIZONTAL
}
