/*
 * Binds LineBean rows in a RecyclerView list. Each row shows the route name with every "路"
 * character removed, plus the start and end stop names. Any item that is not a LineBean fails the
 * cast.
 */
package com.landario.zuogongjiao.app.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.LineBean;
import com.landario.zuogongjiao.app.module.base.RecyclerBaseAdapter;

public class SiteElectronicMapDialogAdapter extends RecyclerBaseAdapter {

    public SiteElectronicMapDialogAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    public void initData(BGAViewHolderHelper helper, int position, Object item) {
        LineBean vo = (LineBean) item;
        helper.setText(R.id.station_name,vo.routeName.replace("路",""));
        helper.setText(R.id.start_station,vo.startName);
        helper.setText(R.id.end_station,vo.endName);
    }
}
