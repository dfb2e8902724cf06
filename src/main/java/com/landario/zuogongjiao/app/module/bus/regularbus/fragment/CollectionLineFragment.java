/*
 * A fragment that lists up to five of the user's saved routes, followed by a marker row. initData
 * wires the list and attaches this view to the presenter. Each resume and each lazy load then
 * requests the saved routes for the stored city and current user. The presenter replies through
 * the success or failure callback, and either one rebuilds objBeans and pushes it to the adapter.
 * Tapping a row opens the real-time bus screen or the transfer detail screen, depending on the
 * route type. Tapping the more view opens the full collection screen.
 */
package com.landario.zuogongjiao.app.module.bus.regularbus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CollectionListbean;
import com.landario.zuogongjiao.app.bean.CollectionSelectBean;
import com.landario.zuogongjiao.app.common.adapter.CollectionAdapter;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.StringUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.CollectionLineContract;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.TransferDetailActivity;
import com.landario.zuogongjiao.app.module.home.RealTimeBusActivity;
import com.landario.zuogongjiao.app.module.mine.activity.CollectionActivity;
import com.landario.zuogongjiao.app.presenter.CollectionLinePrestrentImpl;

import java.util.LinkedList;
import java.util.List;

//收藏
public class CollectionLineFragment extends TravelBaseFragment<CollectionLineContract.CollectionLinePerstrent>
        implements CollectionLineContract.CollectionLineView,
        BGAOnItemChildClickListener {
    /**
     * This list is cleared and refilled, never replaced. After a response it ends with either the
     * more marker or a single empty-list placeholder.
     */
    List<CollectionSelectBean> objBeans = new LinkedList<>();
    private CollectionAdapter mAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        mvpPresenter.attachView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CollectionAdapter( mRecyclerView, R.layout.item_collection_transfer,false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onResume() {
        // Requesting on every resume reloads the list whenever the fragment returns to the
        // foreground.
        mvpPresenter.getCollectionStatue(SPUtils.getString("CityCode", ""), Config.getUserId(),"");

        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        mvpPresenter.getCollectionStatue(SPUtils.getString("CityCode", ""), Config.getUserId(),"");

    }

    @Override
    protected CollectionLineContract.CollectionLinePerstrent createPresenter() {
        return new CollectionLinePrestrentImpl();
    }


    @Override
    public void setPresenter(CollectionLineContract.CollectionLinePerstrent presenter) {
        mvpPresenter = presenter;
    }

    @Override
    public void getCollectionStatueSuccess(String s) {
        try {
            // Each entry's collectionDetails is itself a JSON string, so data is parsed twice:
            // once for the outer response and once per entry into a CollectionSelectBean.
            CollectionListbean objBeans1 = new Gson().fromJson(s,CollectionListbean.class);
            if(objBeans1.obj!=null&&objBeans1.obj.size()>0){
                objBeans.clear();
                Gson gson = new Gson();
                List<CollectionListbean.Obj> lists =objBeans1.obj;
                // This caps the preview at five routes. With 8 saved routes the loop stops at i =
                // 5, giving 5 rows plus the marker, 6 in all. With 3 saved routes it gives 3 rows
                // plus the marker.
                for (int i = 0;i < lists.size()&&i<5;i++) {
                    CollectionSelectBean bean2 = gson.fromJson(lists.get(i).collectionDetails, CollectionSelectBean.class);
                    objBeans.add(bean2);
                }
                CollectionSelectBean bean = new CollectionSelectBean();
                bean.more=true;
                objBeans.add(bean);
                mAdapter.updateData(objBeans);

            }else {
                setNull(null);

            }
        } catch (Exception e) {
            setNull(null);
            e.printStackTrace();
        }

    }

    @Override
    public void getCollectionStatueFail(String s) {
        setNull(null);

    }

    @Override
    public void cancelCollectionStatueSuccess(String s) {

    }

    @Override
    public void cancelCollectionStatueFail(String s) {

    }

    private void setNull(Throwable throwable) {
        objBeans.clear();
        CollectionSelectBean bean = new CollectionSelectBean();
        bean.isListNull=true;
        objBeans.add(bean);
        mAdapter.updateData(objBeans);
    }
    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        if (childView.getId() == R.id.item) {
            CollectionSelectBean bean = mAdapter.getData().get(position);
            String type =  bean.transferRoute.type;
            // Type "2" opens the real-time bus screen with the route id and direction. Type "3"
            // opens the transfer detail screen. Any other type, including null, does nothing.
            if(!TextUtils.isEmpty(type)&&type.equals("2")){
                Intent intent = new Intent(getContext(), RealTimeBusActivity.class);
                intent.putExtra("routeid",bean.transferRoute.routeCollection.routeId);
                intent.putExtra("direction",bean.transferRoute.routeCollection.direction);
                startActivity(intent);
            }else if("3".equals(type)){
                Intent intent = new Intent(getContext(), TransferDetailActivity.class);
                intent.putExtra("jumpFormCollection",true);
                intent.putExtra("collectionId",bean.getId());
                // Adding 0.5 before the int cast rounds non-negative sums to the nearest whole
                // number. For example, 120.3 + 45.6 + 0 = 165.9, plus 0.5 is 166.4, which becomes
                // "166".
                String  allWalk = ((int)(StringUtils.parseDouble(bean.transferRoute.firstDistance) +
                        StringUtils.parseDouble(bean.transferRoute.secondDistance) + StringUtils.parseDouble(bean.transferRoute.thirdDistance)+0.5) )+"";
                intent.putExtra("allWalk",allWalk);
                // The fare adds the two legs' integer prices, so 2 and 3 give "5", sent as a
                // String. The stop count is sent as an int extra instead.
                intent.putExtra("money",StringUtils.parseInt(bean.transferRoute.firstRoute.price)+StringUtils.parseInt(bean.transferRoute.secondRoute.price)+"");
                intent.putExtra("stations",StringUtils.parseInt(bean.transferRoute.firstStations)+StringUtils.parseInt(bean.transferRoute.secondStations));
                // The title joins both route names with 转. The whole bean is also passed, so
                // putExtra needs it to be Serializable or Parcelable.
                intent.putExtra("title",bean.transferRoute.firstRoute.routeName+"转"+bean.transferRoute.secondRoute.routeName);
                intent.putExtra("collectionTransferData",bean);
                startActivity(intent);
            }
        } else if (childView.getId() == R.id.more) {
            startActivity(new Intent(getContext(), CollectionActivity.class));
        }

    }
    /**
     * Returns a new instance on each call, so a recreated screen gets fresh views and adapter.
     */
    public static CollectionLineFragment getInstance() {
        return new CollectionLineFragment();
    }
}
