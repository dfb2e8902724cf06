/*
 * Shows the user's saved bus lines in an expandable list grouped by tag, with a placeholder view
 * shown instead when there are none. On every resume it builds fresh group and child lists and a
 * fresh adapter, then loads data and registers the listeners. With a user id from Config it
 * fetches the collection from the server, falling back to the local LiteOrm database on a network
 * or parse failure; without one it reads only the database. Tapping a line's trash icon deletes it
 * locally and, when logged in, on the server, then reloads. Tapping a line opens its route detail
 * screen.
 */
package com.landario.zuogongjiao.app.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.activity.travel.transfer.BusRouteInfoActivity;
import com.landario.zuogongjiao.app.activity.travel.transfer.SearchActivity;
import com.landario.zuogongjiao.app.adapter.CollectionAdapter;
import com.landario.zuogongjiao.app.base.BaseFragment;
import com.landario.zuogongjiao.app.bean.CollectionGroupBean;
import com.landario.zuogongjiao.app.bean.collection.CollectionAddFeedBackBean;
import com.landario.zuogongjiao.app.bean.collection.CollectionDataBean;
import com.landario.zuogongjiao.app.bean.collection.CollectionLineBean;
import com.landario.zuogongjiao.app.conf.Config;
import com.landario.zuogongjiao.app.db.LiteOrmManager;
import com.landario.zuogongjiao.app.db.dao.CollectionLineDao;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏功能
 */
public class CollectionFragment extends BaseFragment {

    /**
     * ButterKnife.bind in onCreateView fills these four fields. mCollectionLinNormal is the
     * empty-state view and mCollectionSvView wraps the list; each loader and the delete handler
     * make one of them visible and hide the other.
     */
    @BindView(R.id.collection_lin_normal)
    LinearLayout mCollectionLinNormal;
    @BindView(R.id.collection_sv_view)
    ScrollView mCollectionSvView;
    @BindView(R.id.celv_collection)
    ExpandableListView mElvCollectionList;
    @BindView(R.id.collection_tv_line)
    TextView collection_tv_line;
    /**
     * mGroupDatas and mChidDatas are parallel lists: the child list at index i holds the lines of
     * the group at index i. The click listeners look up lines with that same groupPosition, so
     * both lists must be appended in step.
     */
    private ArrayList<CollectionGroupBean> mGroupDatas;
    private ArrayList<ArrayList<CollectionLineBean>> mChidDatas;//Object:CollectionLineBean
    private CollectionAdapter adapter;
    /**
     * Read from Config on each initCollection. A non-empty value selects the server path, and the
     * delete-success callback reuses it to reload.
     */
    private String mUserId;

    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // This inflates with the application context and no parent. ButterKnife.bind has to run
        // here, before onResume touches any bound field.
        View view = View.inflate(UIUtils.getContext(), R.layout.fragment_collection, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        //初始化操作
        initCollection();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化操作
     */
    private void initCollection() {

        //1.初始化组和子的集合
        mGroupDatas = new ArrayList<>();
        // Every resume starts from empty lists because the loaders only append; reusing the old
        // lists would duplicate every group.
        mChidDatas = new ArrayList<>();

        //2.给ExpandableListView设置适配器
        adapter = new CollectionAdapter(UIUtils.getContext());

        //设置数据
        adapter.setGroupDatas(mGroupDatas);
        adapter.setChildDatas(mChidDatas);

        // The adapter is attached before any data exists. The loaders fill these same list objects
        // later and then call notifyDataSetChanged. initEvent also needs this adapter instance to
        // register its listeners.
        mElvCollectionList.setAdapter(adapter);

        //3.判断用户有没有登录，以便于初始化数据
        mUserId = Config.getUserId();

        // TextUtils.isEmpty is true for both null and "", so either case reads from the local
        // database.
        if (!TextUtils.isEmpty(mUserId)) {
            //要从网络上获取数据
            initDataFromNet(mUserId);

        } else {
            //从本地数据库查询数据即可
            initDataFromDb();
        }

        //4.取消伸缩箭头
        mElvCollectionList.setGroupIndicator(null);

        //初始化监听器
        initEvent();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {

        //1.搜索公交线路
        collection_tv_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转到查询公交线路界面
                Intent intent = new Intent(getContext(), SearchActivity.class);
                startActivity(intent);
            }
        });

        // Returning true consumes the header click, so tapping a group neither collapses nor
        // expands it. Together with expandAllGroup, this keeps every group open.
        mElvCollectionList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        //2.删除收藏线路
        adapter.setOnOnTrashClickListener(new CollectionAdapter.OnTrashClickListener() {
            @Override
            public boolean onChildClick(int groupPosition, int childPosition) {

                //1.有没有登录
                String userId = Config.getUserId();

                // Checks the number of groups, not lines. An empty outer list only shows the
                // placeholder and deletes nothing.
                if (mChidDatas.size() == 0) {
                    //空集合
                    mCollectionLinNormal.setVisibility(View.VISIBLE);
                    mCollectionSvView.setVisibility(View.GONE);
                } else {
                    //非空集合
                    mCollectionLinNormal.setVisibility(View.GONE);
                    mCollectionSvView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(userId)) {
                        //从网络上删除
                        CollectionLineBean collectionLineBean = mChidDatas.get(groupPosition).get(childPosition);

                        // deleteDataFromServer builds its request parameters from the bean before
                        // it returns. Removing the bean from the list just below therefore does
                        // not change what is sent, and a 200 reply later clears and refetches both
                        // lists.
                        deleteDataFromServer(userId, collectionLineBean, groupPosition, childPosition);

                        //从数据库中删除
                        new CollectionLineDao(UIUtils.getContext());

                        CollectionLineBean navicollectionLineBean = mChidDatas.get(groupPosition).get(childPosition);
                        // The local row and the list entry are removed at once, whatever the
                        // server later replies.
                        LiteOrmManager.getInstance().delete(navicollectionLineBean);
                        mChidDatas.get(groupPosition).remove(childPosition);


                    } else {
                        //删除本地数据库
                        new CollectionLineDao(UIUtils.getContext());

                        CollectionLineBean navicollectionLineBean = mChidDatas.get(groupPosition).get(childPosition);
                        LiteOrmManager.getInstance().delete(navicollectionLineBean);
                        mChidDatas.get(groupPosition).remove(childPosition);


                        //刷新数据
                        mGroupDatas.clear();
                        // Rebuilding from the database regroups the remaining rows, so a tag whose
                        // last line was just deleted disappears. Example: groups A and B with one
                        // line each; deleting B's line leaves one group, A.
                        mChidDatas.clear();
                        initDataFromDb();
                    }
                    adapter.notifyDataSetChanged();
                }

                return true;
            }
        });

        //3.查看公交线路
        adapter.setOnSwipeChildClickListener(new CollectionAdapter.OnSwipeChildClickListener() {
            @Override
            public boolean onChildClick(int groupPosition, int childPosition) {

                // The detail screen gets the tapped line's route id, name, direction and station
                // id as string extras under "routeId", "routeName", "direction" and "stationId".
                Intent intent = new Intent(UIUtils.getContext(), BusRouteInfoActivity.class);

                String lineId = mChidDatas.get(groupPosition).get(childPosition).getRouteId();
                String lineName = mChidDatas.get(groupPosition).get(childPosition).getRouteName();
                String direction = mChidDatas.get(groupPosition).get(childPosition).getDirection();
                String stationId = mChidDatas.get(groupPosition).get(childPosition).getStationId();

                LogUtil.d("lineId==========" + lineId);
                LogUtil.d("lineName==========" + lineName);
                LogUtil.d("direction==========" + direction);

                intent.putExtra("routeId", lineId);
                intent.putExtra("routeName", lineName);
                intent.putExtra("direction", direction);
                intent.putExtra("stationId", stationId);
                startActivity(intent);

                return true;
            }
        });

    }

    /**
     * The request carries the user id, a fixed city code and the bean's station name, route id,
     * selected station id, tag and direction. They are packed into one JSON object whose text
     * becomes the jsonStr query parameter.
     */
    private void deleteDataFromServer(String userId, CollectionLineBean collectionLineBean, int groupPosition, int childPosition) {

        JSONObject param = new JSONObject();

        // Same fixed city code that initDataFromNet sends.
        String cityCode = "610300";

        try {
            param.put("userId", userId);
            param.put("cityCode", cityCode);
            param.put("stationName", collectionLineBean.getStationName());
            param.put("routeID", collectionLineBean.getRouteId());
            param.put("stationID", collectionLineBean.getSelectedStationID());
            param.put("collectionTag", collectionLineBean.getTag());
            param.put("direction", collectionLineBean.getDirection());
        } catch (JSONException e) {
            e.printStackTrace();
            // Toasts appear only while the fragment is attached to an activity.
            if (this != null && isAdded()) {
                ToastUtils.showToast(UIUtils.getContext(), "删除出错了");
            }
            return;
        }

        final String paramStr = param.toString();

        final String url = "http://203.0.113.10:82/ebus/favorite/deleteFavRoute?jsonStr=" + paramStr;

        try {
            // The outer try catches only what HttpUtils.get throws while being called. Failures of
            // the request itself arrive later through onError.
            HttpUtils.get(url, new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    if (CollectionFragment.this != null && CollectionFragment.this.isAdded()) {//验证fragment是否挂载到activity，是否存活
                        ToastUtils.showToast(UIUtils.getContext(), "删除出错了");
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.d("#################onResponse############" + response);

                    Gson gson = new Gson();

                    CollectionAddFeedBackBean collectionAddFeedBackBean = gson.fromJson(response, CollectionAddFeedBackBean.class);

                    // Only status 200 triggers the toast and the reload. Any other status leaves
                    // the list as it was after the local removal.
                    if (collectionAddFeedBackBean.getStatus() == 200) {
                        if (CollectionFragment.this != null && CollectionFragment.this.isAdded()) {//验证fragment是否挂载到activity，是否存活
                            ToastUtils.showToast(UIUtils.getContext(), "删除成功");
                        }
                        //提交成功，清空后重新加载集合信息
                        mGroupDatas.clear();
                        mChidDatas.clear();
                        // The reload uses mUserId, the id captured at the last initCollection, and
                        // rebuilds both lists from the server reply.
                        initDataFromNet(mUserId);
                    }
                }
            });
        } catch (Exception e) {
            if (this != null && isAdded()) {
                ToastUtils.showToast(UIUtils.getContext(), "删除出错了");
            }
        }
    }

    /**
     * 展开所有组
     */
    private void expandAllGroup() {
        // Expands group indexes 0 to size-1 of mGroupDatas; with no groups, nothing happens.
        for (int i = 0; i < mGroupDatas.size(); i++) {
            mElvCollectionList.expandGroup(i);
        }
    }

    /**
     * 从本地数据库获取数据
     */
    private void initDataFromDb() {

        // The query runs synchronously between showing and dismissing the progress dialog, so the
        // dialog is closed before this method returns.
        showProgressDialog(true);

        new CollectionLineDao(UIUtils.getContext());

        // An empty result shows the placeholder; otherwise the rows are grouped by tag in two
        // passes.
        List<CollectionLineBean> beanList = LiteOrmManager.getInstance().getQueryAll(CollectionLineBean.class);
        //如果数据为空就显示以下页面
        if (beanList.size() == 0) {
            //显示什么都没有图片
            mCollectionLinNormal.setVisibility(View.VISIBLE);
            mCollectionSvView.setVisibility(View.GONE);
        } else {
            //显示相应列表
            mCollectionLinNormal.setVisibility(View.GONE);
            mCollectionSvView.setVisibility(View.VISIBLE);
            //1.遍历收藏地点中的所有tag标签
            for (int i = 0; i < beanList.size(); i++) {
                // The first pass creates one group per distinct tag, in the order tags first
                // appear. Rows tagged A, B, A give groups [A, B].
                String tag = beanList.get(i).getTag();

                //准备数据
                if (mGroupDatas.size() != 0) {

                    //2.判断其中是否匹配
                    boolean falg = false;
                    for (int j = 0; j < mGroupDatas.size(); j++) {
                        String title = mGroupDatas.get(j).getTitle();
                        if (title.equals(tag)) {
                            //匹配了
                            falg = true;
                            break;
                        }
                    }
                    //都没有匹配上,新建一个条目
                    if (!falg) {
                        CollectionGroupBean groupBean = new CollectionGroupBean();
                        groupBean.setTitle(tag);
                        mGroupDatas.add(groupBean);
                    }
                } else {//第一次
                    //新建一个条目
                    CollectionGroupBean groupBean = new CollectionGroupBean();
                    // With no groups yet, the first tag always opens a group; this is the same
                    // result as the no-match branch above.
                    groupBean.setTitle(tag);
                    mGroupDatas.add(groupBean);
                }
            }
            //通过mGroupDatas添加
            for (int j = 0; j < mGroupDatas.size(); j++) {
                // The second pass collects, for each group in order, every row whose tag equals
                // its title. Rows A1, B1, A2 give children [[A1, A2], [B1]], aligned with the
                // group indexes.
                String title = mGroupDatas.get(j).getTitle();

                ArrayList<CollectionLineBean> been = new ArrayList<>();

                for (int k = 0; k < beanList.size(); k++) {
                    String tag = beanList.get(k).getTag();
                    if (title.equals(tag)) {
                        been.add(beanList.get(k));
                    }
                }

                mChidDatas.add(been);
            }
        }

        // Runs on both branches; with the placeholder showing, there are no groups to expand.
        expandAllGroup();
        adapter.notifyDataSetChanged();
        dismissProgressDialog();

    }

    /**
     * 从网络获取数据
     *
     * @param userId
     */
    private void initDataFromNet(String userId) {

        // The dialog is dismissed on every exit: a JSON build failure, onError, a successful
        // parse, or the catch below.
        showProgressDialog(true);
        JSONObject param = new JSONObject();

        String cityCode = "610300";

        try {
            param.put("userId", userId);
            param.put("cityCode", cityCode);
        } catch (JSONException e) {
            dismissProgressDialog();
            e.printStackTrace();
            return;
        }

        final String paramStr = param.toString();

        // Only userId and cityCode are sent. The reply holds the collection already grouped.
        final String url = "http://203.0.113.10:82/ebus/favorite/routes?jsonStr=" + paramStr;

        HttpUtils.get(url, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                if (CollectionFragment.this != null && CollectionFragment.this.isAdded()) {//验证fragment是否挂载到activity，是否存活
                    ToastUtils.showToast(UIUtils.getContext(), "网络出错了");
                }
                // On a network error the list is filled from the local database instead. The lists
                // were emptied before this request, so database rows are not mixed with server
                // rows.
                initDataFromDb();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.d("#################onResponse############" + response);

                Gson gson = new Gson();

                try {
                    // Any exception while parsing or walking the reply, such as a missing data or
                    // collection object, is caught below and falls back to the database.
                    CollectionDataBean collectionDataBean = gson.fromJson(response, CollectionDataBean.class);

                    List<CollectionDataBean.DataBean.CollectionBean> collection = collectionDataBean.getData().getCollection();

                    if (collection.size() == 0) {
                        //显示什么都没有图片
                        mCollectionLinNormal.setVisibility(View.VISIBLE);
                        mCollectionSvView.setVisibility(View.GONE);
                    } else {
                        //显示相应列表
                        mCollectionLinNormal.setVisibility(View.GONE);
                        mCollectionSvView.setVisibility(View.VISIBLE);
                    }

                    //再存入数据
                    for (int i = 0; i < collection.size(); i++) {
                        // Each collection entry's name becomes a group title and its group list
                        // becomes that group's children. They are appended together, which keeps
                        // the index alignment.
                        String title = collection.get(i).getName();

                        //CollectionGroupBean
                        CollectionGroupBean groupBean = new CollectionGroupBean(title);
                        mGroupDatas.add(groupBean);

                        //childDatas
                        List<CollectionLineBean> tempClass = collection.get(i).getGroup();

                        ArrayList<CollectionLineBean> bean = new ArrayList<CollectionLineBean>();

                        // The lines are copied into a new ArrayList because mChidDatas holds
                        // ArrayList elements.
                        for (int j = 0; j < tempClass.size(); j++) {
                            bean.add(tempClass.get(j));
                        }

                        mChidDatas.add(bean);
                    }

                    adapter.notifyDataSetChanged();
                    dismissProgressDialog();
                    //展开所有组
                    expandAllGroup();
                } catch (Exception e) {
                    dismissProgressDialog();
                    if (CollectionFragment.this != null && CollectionFragment.this.isAdded()) {//验证fragment是否挂载到activity，是否存活
                        ToastUtils.showToast(UIUtils.getContext(), "服务器出错了");
                    }
                    // Server failures of any kind end with the database contents on screen.
                    initDataFromDb();
                }
            }
        });
    }
}
