/*
 * Shows the user's saved routes as a list whose rows can be opened or slid open and deleted. The
 * presenter fetches the list for the stored city code and user id, and getCollectionStatueSuccess
 * unpacks each entry's nested JSON into CollectionSelectBean rows kept in objBeans and handed to
 * CollectionAdapter. A delete tap records the row's SlideLayout and index in mSlSlide and
 * mPosition, and cancelCollectionStatueSuccess later uses that pair to close the slide and drop
 * the row. Rows of type "2" open a real-time bus screen and rows of type "3" open a transfer
 * detail screen.
 */
package com.landario.zuogongjiao.app.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.d.lib.slidelayout.SlideLayout;
import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CollectionListbean;
import com.landario.zuogongjiao.app.bean.CollectionSelectBean;
import com.landario.zuogongjiao.app.common.adapter.CollectionAdapter;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.StringUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.CollectionLineContract;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.module.bus.regularbus.activity.TransferDetailActivity;
import com.landario.zuogongjiao.app.module.home.RealTimeBusActivity;
import com.landario.zuogongjiao.app.presenter.CollectionLinePrestrentImpl;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class CollectionActivity extends MvpActivity<CollectionLineContract.CollectionLinePerstrent>
        implements CollectionLineContract.CollectionLineView, BGAOnItemChildClickListener {
    /**
     * Bound to the swipe_target view of activity_collection through ButterKnife.
     */
    @BindView(R.id.swipe_target)
    RecyclerView collectionRecycleview;

    private CollectionAdapter mCollectionAdapter;
    /**
     * Set by the delete listener before the cancel request and read back when its success arrives,
     * so they always describe the last row whose delete was tapped.
     */
    private SlideLayout mSlSlide;
    private int mPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    /**
     * Reused for every load: it is cleared and refilled, never replaced, and the same instance is
     * passed to the adapter.
     */
    private List<CollectionSelectBean> objBeans = new LinkedList<>();

    /**
     * Shows the progress dialog here; only the success and failure callbacks of the list request
     * dismiss it.
     */
    @Override
    public void initData(Bundle bundle) {
        mvpPresenter.attachView(this);
        showProgressDialog(true, context);
        initRccycleView();
    }

    @Override
    protected void onresume() {
        super.onresume();
        // Requests the list again on each call, so rows changed on other screens show up; an empty
        // string is passed as the third argument.
        mvpPresenter.getCollectionStatue(SPUtils.getString("CityCode", ""), Config.getUserId(), "");
    }

    /**
     * Needs mCollectionAdapter to exist already, which initRccycleView creates inside initData.
     */
    @Override
    public void setListener() {
        super.setListener();
        mCollectionAdapter.setDeleteClickListener(new CollectionAdapter.DeleteClickListener() {
            @Override
            public void onItemViewClick(SlideLayout sl_slide, int position) {
                mSlSlide = sl_slide;
                mPosition = position;
                List<CollectionSelectBean> data = mCollectionAdapter.getData();
                String type = data.get(position).transferRoute.type;
                CollectionActivity.this.showProgressDialog(true, CollectionActivity.this.context);
                // Type "2" marks a single saved route, which is cancelled by its routeId with id 0
                // and mode "1"; every other type is cancelled by the row's own collection id with
                // mode "3".
                if (!TextUtils.isEmpty(type) && type.equals("2")) {
                    mvpPresenter.cancelCollectionStatue(SPUtils.getString("CityCode", ""), Config.getUserId(), 0, data.get(position).transferRoute.routeCollection.routeId, "1");
                } else {
                    mvpPresenter.cancelCollectionStatue(SPUtils.getString("CityCode", ""), Config.getUserId(), data.get(position).getId(), "", "3");
                }
            }
        });
        // Row taps go to onItemChildClick below.
        mCollectionAdapter.setOnItemChildClickListener(this);
    }

    private void initRccycleView() {
        collectionRecycleview.setLayoutManager(new LinearLayoutManager(this));
        // The third argument true is passed to CollectionAdapter unchanged.
        mCollectionAdapter = new CollectionAdapter(collectionRecycleview, R.layout.item_collection_transfer, true);
        collectionRecycleview.setAdapter(mCollectionAdapter);
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // Only taps on the child with id item open a screen; a row whose type is neither "2" nor
        // "3" does nothing.
        if (childView.getId() == R.id.item) {
            CollectionSelectBean collectionSelectBean = mCollectionAdapter.getData().get(position);
            String type = collectionSelectBean.transferRoute.type;
            if (!TextUtils.isEmpty(type) && type.equals("2")) {
                Intent intent = new Intent(this, RealTimeBusActivity.class);
                intent.putExtra("routeid", collectionSelectBean.transferRoute.routeCollection.routeId);
                intent.putExtra("direction", collectionSelectBean.transferRoute.routeCollection.direction);
                startActivity(intent);
            } else if ("3".equals(type)) {
                Intent intent = new Intent(this, TransferDetailActivity.class);
                intent.putExtra("jumpFormCollection", true);
                intent.putExtra("collectionId", collectionSelectBean.getId());
                // Sum of the three walking distances rounded half up: "120.4" + "300" + "0" gives
                // 420.4, plus 0.5 gives 420.9, cast to 420, sent as the string "420".
                intent.putExtra("allWalk", (int) (StringUtils.parseDouble(collectionSelectBean.transferRoute.firstDistance)+
                        StringUtils.parseDouble(collectionSelectBean.transferRoute.secondDistance)+
                        StringUtils.parseDouble(collectionSelectBean.transferRoute.thirdDistance)+0.5)+"");
                // Fares are parsed as ints and summed, so prices "2" and "3" give "5"; a third
                // leg's price is not counted.
                intent.putExtra("money", (StringUtils.parseInt(collectionSelectBean.transferRoute.firstRoute.price)+StringUtils.parseInt(collectionSelectBean.transferRoute.secondRoute.price))+"");
                // Stop count goes as an int extra, not a string, unlike allWalk and money.
                intent.putExtra("stations", StringUtils.parseInt(collectionSelectBean.transferRoute.firstStations)+StringUtils.parseInt(collectionSelectBean.transferRoute.secondStations));
                intent.putExtra("title", collectionSelectBean.transferRoute.firstRoute.routeName + "转" + collectionSelectBean.transferRoute.secondRoute.routeName);
                // The whole row is passed as well, so the detail screen can rebuild the route
                // without fetching it again.
                intent.putExtra("collectionTransferData", collectionSelectBean);
                startActivity(intent);
            }
        }
    }

    @Override
    public void getCollectionStatueSuccess(String string) {
        try {
            dismissProgressDialog();
            CollectionListbean collectionListbean = new Gson().fromJson(string, CollectionListbean.class);
            // An empty or missing obj list falls through to the placeholder row, as does any parse
            // error caught below.
            if (collectionListbean.obj != null && collectionListbean.obj.size() > 0) {
                objBeans.clear();
                Gson gson = new Gson();
                for (CollectionListbean.Obj obj : collectionListbean.obj) {
                    // Each entry carries its route as a JSON string in collectionDetails, so it is
                    // parsed a second time; the wrapper's id is then copied in because the delete
                    // request for non-"2" rows needs it.
                    CollectionSelectBean objBean = gson.fromJson(obj.collectionDetails, CollectionSelectBean.class);
                    objBean.setId(obj.id);
                    objBeans.add(objBean);
                }
                mCollectionAdapter.updateData(objBeans);
            } else {
                this.setNull(null);
            }

        } catch (Exception e) {
            this.setNull(null);
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list with one placeholder flagged isListNull, so the adapter receives a single
     * marker row instead of zero rows; the error argument is not used.
     */
    private void setNull(Throwable error) {
        objBeans.clear();
        CollectionSelectBean empty = new CollectionSelectBean();
        empty.isListNull = true;
        objBeans.add(empty);
        mCollectionAdapter.updateData(objBeans);
    }

    @Override
    public void getCollectionStatueFail(String Throwable) {
        ToastUtils.showShortToast(context, Throwable);
        CollectionActivity.this.dismissProgressDialog();
        setNull(null);
    }

    /**
     * Dismisses the dialog before parsing, so a malformed reply still closes it and only shows the
     * failure toast.
     */
    @Override
    public void cancelCollectionStatueSuccess(String string) {
        try {
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(string);
            if (jsonObject.getBoolean("success")) {
                List<CollectionSelectBean> data = mCollectionAdapter.getData();
                ToastUtils.showShortToast(context, "删除成功");
                // Closes the slid row first, then removes the entry at the index recorded when
                // delete was tapped and refreshes the rows after it so their positions match the
                // shortened list.
                mSlSlide.close();
                data.remove(mPosition);
                mCollectionAdapter.notifyItemRemoved(mPosition);
                mCollectionAdapter.notifyItemRangeChanged(mPosition, data.size());
            } else {
                // A reply with success false leaves the list untouched and shows the server's msg
                // text.
                ToastUtils.showShortToast(context, jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(context, "删除失败");
        }
    }

    @Override
    public void cancelCollectionStatueFail(String Throwable) {
        dismissProgressDialog();
        ToastUtils.showShortToast(context, "删除失败");
    }

    /**
     * The back button just closes the screen.
     */
    @OnClick(R.id.my_service_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_service_back:
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(CollectionLineContract.CollectionLinePerstrent object) {
        mvpPresenter = object;
    }

    @Override
    protected CollectionLineContract.CollectionLinePerstrent createPresenter() {
        return new CollectionLinePrestrentImpl();
    }
}
