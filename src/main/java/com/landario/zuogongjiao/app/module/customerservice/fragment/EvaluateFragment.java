/*
 * Shows the trips returned for the user id in Config as a grouped list whose groups all stay
 * expanded, or shows an icon and message in their place when there is no network, the request
 * fails, the server reports failure, the reply cannot be handled or the list is empty.
 * onCreateView binds the views first, then initData sends one GET request. Its callback chooses
 * which of the list, the placeholder and the more row are visible, and stores the parsed groups in
 * mGroupDatas. The child-click listener from initListener reads mGroupDatas to open one schedule,
 * so it depends on a successful reply. onDestroyView clears the bound views, which is why the
 * callbacks check mTripList for null.
 */
package com.landario.zuogongjiao.app.module.customerservice.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.MineTripBean;
import com.landario.zuogongjiao.app.common.adapter.MineTripAdapter;
import com.landario.zuogongjiao.app.common.utils.GetParamsUrl;
import com.landario.zuogongjiao.app.common.utils.HttpUtils;
import com.landario.zuogongjiao.app.common.utils.PhoneInfoUtil;
import com.landario.zuogongjiao.app.common.utils.ShowDialogRelative;
import com.landario.zuogongjiao.app.common.view.CustomExpandableListView;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.base.BaseFragment;
import com.landario.zuogongjiao.app.module.customerservice.activity.TripTrajectoryActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class EvaluateFragment extends BaseFragment{

    /**
     * Holds the binding made in onCreateView; unbinding it sets every bound view field back to
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.trip_list)
    CustomExpandableListView mTripList;
    @BindView(R.id.trip_null)
    LinearLayout mTripNull;
    @BindView(R.id.null_iv_icon)
    ImageView mNullIvIcon;
    @BindView(R.id.null_tv_info)
    TextView mNullTvInfo;

    @BindView(R.id.mine_trip_more)
    RelativeLayout mMineTripMore;

    /**
     * Null until a successful reply arrives, then the reply's obj list; the child-click listener
     * looks up entries here by group and child position.
     */
    private List<MineTripBean.DataBean> mGroupDatas;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluate,container,false);
        // Binding must happen before initData and initListener, because both of them use the view
        // fields at once.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initListener();
        return view;
    }

    private void initData() {
        // Each path below dismisses this dialog: the offline branch, the error callback, every
        // response branch and both catch blocks.
        showProgressDialog(getActivity(), true);
        // A network type of "0" takes the offline branch, which shows the no-network placeholder
        // and sends no request.
        if (PhoneInfoUtil.getNetworkType(getActivity()).equals("0")) {
            dismissProgressDialog();
            mTripNull.setVisibility(View.VISIBLE);
            mTripList.setVisibility(View.GONE);
            mMineTripMore.setVisibility(View.GONE);
            mNullIvIcon.setImageResource(R.drawable.icon_no_network);
            mNullTvInfo.setText(R.string.nonet_toast);
        } else {
            try {

                // The user id is a path segment, and the app version is added as the "v" query
                // parameter through GetParamsUrl.
                String url = Config.normlUrl + "/myTrail/getMyTrailByUserId/" + Config.getUserId();
                HashMap<String, String> map = new HashMap<>();
                map.put("v", PhoneInfoUtil.getVersionName(getActivity()));

                // The callbacks run after the request completes, and the fragment's view may have
                // been destroyed by then.
                HttpUtils.get(url + GetParamsUrl.getUrl(map), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        // A null mTripList means onDestroyView has already unbound the views, so
                        // every view update is skipped.
                        if (mTripList == null) {
                            return;
                        }
                        mTripNull.setVisibility(View.VISIBLE);
                        mTripList.setVisibility(View.GONE);
                        mMineTripMore.setVisibility(View.GONE);
                        mNullIvIcon.setImageResource(R.drawable.icon_no_network);
                        mNullTvInfo.setText(R.string.timeout_net);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Same unbound-view guard as onError, but the dialog is dismissed before
                        // returning.
                        if (mTripList == null) {
                            dismissProgressDialog();
                            return;
                        }
                        try {
                            dismissProgressDialog();
                            JSONObject jsonObj = new JSONObject(response);
                            // A reply without a boolean "success" field makes getBoolean throw,
                            // and the catch below then shows the server-error placeholder.
                            boolean success = jsonObj.getBoolean("success");
                            if (success == false) {
                                mTripNull.setVisibility(View.VISIBLE);
                                mTripList.setVisibility(View.GONE);
                                mMineTripMore.setVisibility(View.GONE);
                                mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                                mNullTvInfo.setText(R.string.service_nodata);
                                // The server's "msg" text is shown as a toast on top of the
                                // placeholder.
                                ShowDialogRelative.toastDialog(getActivity(), jsonObj.getString("msg"));
                            } else {
                                Gson gson = new Gson();
                                MineTripBean mineTripBean = gson.fromJson(response, MineTripBean.class);
                                // If obj is null, the size() call below throws, and the catch
                                // shows the server-error placeholder.
                                mGroupDatas = mineTripBean.obj;

                                if (mGroupDatas.size() <= 0) {
                                    mTripNull.setVisibility(View.VISIBLE);
                                    mTripList.setVisibility(View.GONE);
                                    mMineTripMore.setVisibility(View.GONE);
                                    mNullIvIcon.setImageResource(R.drawable.icon_route);
                                    mNullTvInfo.setText("您暂时还没有行程！");
                                } else {
                                    mTripNull.setVisibility(View.GONE);
                                    mTripList.setVisibility(View.VISIBLE);
                                    mMineTripMore.setVisibility(View.VISIBLE);

                                    MineTripAdapter mineTripAdapter = new MineTripAdapter(getActivity(), mGroupDatas);
                                    mTripList.setAdapter(mineTripAdapter);
                                    // Every group is expanded, for example groups 0, 1 and 2 for
                                    // three trips, and the consumed group clicks in initListener
                                    // keep them open.
                                    for(int i = 0; i < mGroupDatas.size(); i++) {
                                        mTripList.expandGroup(i);
                                    }
                                    mTripList.setGroupIndicator(null); // 去掉默认带的箭头

                                }
                            }

                        } catch (Exception e) {
                            // Any exception raised while parsing or filling the list ends here and
                            // leaves the server-error placeholder showing.
                            dismissProgressDialog();
                            mTripNull.setVisibility(View.VISIBLE);
                            mTripList.setVisibility(View.GONE);
                            mMineTripMore.setVisibility(View.GONE);
                            mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                            mNullTvInfo.setText(R.string.service_nodata);
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                // Catches failures while the request is being built, such as while reading the
                // version name or building the query string.
                dismissProgressDialog();
                mTripNull.setVisibility(View.VISIBLE);
                mTripList.setVisibility(View.GONE);
                mMineTripMore.setVisibility(View.GONE);
                mNullIvIcon.setImageResource(R.drawable.icon_error_server);
                mNullTvInfo.setText(R.string.service_nodata);
                e.printStackTrace();
            }
        }
    }

    private void initListener() {
        // Returning true consumes group clicks, so no group can be collapsed by the user.
        mTripList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        mTripList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // The group position indexes mGroupDatas and the child position indexes that
                // group's schedule list. Both match the adapter, which was built from the same
                // list.
                MineTripBean.DataBean.Schedule schedule = mGroupDatas.get(groupPosition).schedule.get(childPosition);
                Intent intent = new Intent(getActivity(), TripTrajectoryActivity.class);
                // The whole Schedule object goes in as the "schedule" extra. putExtra accepts it
                // only as a Serializable or Parcelable value.
                intent.putExtra("schedule", schedule);
                startActivity(intent);
                return false;
            }
        });
    }

    @OnClick(R.id.mine_trip_more)
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the async callbacks find mTripList null. Calling unbind a second time
        // throws.
        unbinder.unbind();
    }
}
