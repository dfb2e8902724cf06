// Stand-in for the Rus ad SDK (com.rus.ck): one loaded ad: type, images, size, texts, exposure and click.
package com.rus.ck;

import android.view.View;

public interface AdItem {
    int getType();

    String[] getAurl();

    int getW();

    int getH();

    String getTitle();

    String getText();

    void onExposured(View view);

    void handleClick(View view, Object extra, boolean open);
}
