// Stand-in for XPopup (com.lxj.xpopup): loads the picture an image-viewer popup shows.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
