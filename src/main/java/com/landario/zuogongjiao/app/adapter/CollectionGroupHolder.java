/*
 * Holds the header title view that CollectionAdapter keeps in each group row's tag.
 */
package com.landario.zuogongjiao.app.adapter;

import android.widget.TextView;

 class CollectionGroupHolder {
    TextView groupTitle;
    CollectionGroupHolder(){

    }
}
