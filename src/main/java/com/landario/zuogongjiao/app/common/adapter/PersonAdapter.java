/*
 * Binds one menu entry per row: an icon chosen by the entry's value, its title, and a fixed
 * tagline for four known values.
 */
package com.landario.zuogongjiao.app.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.HomeMenuBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

import java.lang.reflect.Field;

public class PersonAdapter extends RecyclerBaseAdapter<HomeMenuBean> {


    public PersonAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object item) {
        HomeMenuBean menu = mData.get(position);
        String value = menu.getValue();
        // Look up the drawable resource id by the menu value
        Class drawble = R.drawable.class;
        int res = 0;
        try {
            // Reads the static int field of the drawable resource class whose name equals the
            // value. For example, "online_car" picks the drawable of that name. An unknown name
            // prints the exception and leaves res at 0.
            Field field = drawble.getDeclaredField(value);
            res = field.getInt(null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        helper.setImageResource(R.id.icon_img, res);
        helper.setText(R.id.name_tv, menu.getTitle());

        // Only these four values set the description. Other values leave desc_tv untouched, so a
        // recycled row can keep a previous tagline.
        if ("online_car".equals(menu.getValue())) {
            helper.setText(R.id.desc_tv, "一键叫车，立即响应");
        }
        if ("traffic_service".equals(menu.getValue())) {
            helper.setText(R.id.desc_tv, "您的满意，我的追求");
        }
        if ("realtime_video".equals(menu.getValue())) {
            helper.setText(R.id.desc_tv, "关键路口，视频直播");
        }
        if ("personal_center".equals(menu.getValue())) {
            helper.setText(R.id.desc_tv, "私人空间，尽在指间");
        }
    }


}
