/*
 * Finds the customer-service phone number. A non-empty "serverPhone" preference wins. Otherwise
 * the raw city_code JSON is searched for the stored "SelectCityName". If neither gives a number,
 * the preference value is returned unchanged.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CityCodeBean;

import java.io.InputStream;
import java.util.List;

public class ServerPhone {
    public static String getServerPhone(Context context){
        String serverPhone = SPUtils.getString("serverPhone", "");
        if(!TextUtils.isEmpty(serverPhone)){//配置表中有配置客服电话，直接返回客服电话；否则根据城市名查找相应客服电话
            return serverPhone;
        }
        try {
            // Read on the calling thread each time the preference is empty.
            InputStream raw = context.getResources().openRawResource(R.raw.city_code);
            String s = TxtReaderUtils.getString(raw);
            Gson gson = new Gson();
            List<CityCodeBean.CityCodeDataBean> model = gson.fromJson(s, CityCodeBean.class).model;
            String cityName = SPUtils.getString("SelectCityName", "");
            if(!TextUtils.isEmpty(cityName)){
                for (int i = 0; i < model.size(); i++) {
                    // The city must match exactly. The first match wins.
                    if(cityName.equals(model.get(i).getCityname())){
                        return model.get(i).getServerphone();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return serverPhone;
    }
}
