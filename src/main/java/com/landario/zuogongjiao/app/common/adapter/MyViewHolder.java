/*
 * Holds a city row's text, two images and layout; the constructor assigns none of these fields, so
 * whoever creates it sets them.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class MyViewHolder extends RecyclerView.ViewHolder{

    TextView city_tv;
    ImageView city_iv;
    ImageView city_iv_fugai;
    LinearLayout selectcity_ll;
    public MyViewHolder(View itemView) {
        super(itemView);
    }


}
