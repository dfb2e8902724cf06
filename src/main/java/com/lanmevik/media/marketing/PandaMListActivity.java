/*
 * Shows the marketing activities for the user id passed in the launch intent. The list is fetched
 * on a worker thread and parsed with Gson; the result is applied on the main thread as a filled
 * list, an empty state, or a network error state. Tapping a row opens a web view with a URL built
 * from that row. Tapping the empty image retries, but only after an error. A header link opens the
 * rewards screen for the same user. The title bar and status bar take their colours from
 * PandaMediaManager when those are set.
 */
package com.lanmevik.media.marketing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.lanmevik.media.PandaMediaManager;
import com.lanmevik.media.R;
import com.lanmevik.media.marketing.model.YTJsonMListModel;
import com.lanmevik.media.marketing.model.YTJsonMListResult;
import com.lanmevik.media.marketing.view.PandaPBLoadingView;
import com.lanmevik.media.marketing.web.YTWebviewActivity;
import com.lanmevik.media.utils.PandaServerUtil;
import com.lanmevik.media.utils.PandaSharedPreference;
import com.lanmevik.media.utils.PandaUtils;

import java.util.ArrayList;
import java.util.List;

public class PandaMListActivity extends Activity {
    private TextView my_jiangpin;
    private TextView title_tv;
    private RelativeLayout title_bg;
    private ImageButton image_btn;
    private RelativeLayout iv_back;
    private ListView lv_marketing;
    private RelativeLayout rl_empty;
    private ImageView iv_empty;
    private String userId;
    private String mPlcId;
    /**
     * Replaced whole with the server's list on the main thread. The adapter reads it, so the
     * list only redraws via notifyDataSetChanged posted to the main thread.
     */
    private List<YTJsonMListResult.MarketingListResp> activityList = new ArrayList<YTJsonMListResult.MarketingListResp>();
    /**
     * Created on demand by showLoading and set back to null by hideLoading, so each loading cycle
     * uses a new view.
     */
    private PandaPBLoadingView loading;
    /**
     * Created during construction on the main thread, so its posts run there and may touch views.
     */
    private Handler mHandler = new Handler();
    private MyAdapter adapter;
    private FrameLayout fl_container;
    /**
     * True only after a fetch or parse error. It gates the retry tap on the empty image; a
     * successful but empty result leaves it false, so that tap does nothing.
     */
    private boolean isNoError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_activity_marketing_list);
        // With a configured title colour, the status bar uses it and gets light icons. Otherwise
        // it falls back to white with dark icons.
        if (!TextUtils.isEmpty(PandaMediaManager.titleBackgroundColor)) {
            PandaUtils.setWindowStatusBarColor(PandaMListActivity.this, Color.parseColor(PandaMediaManager.titleBackgroundColor));
            PandaUtils.setLightStatusBar(PandaMListActivity.this, false);
        } else {
            PandaUtils.setWindowStatusBarColor(PandaMListActivity.this, R.color.yt_white);
            PandaUtils.setLightStatusBar(PandaMListActivity.this, true);
        }
        // initData runs first so that userId is set before getActivityList sends it. initView runs
        // before the fetch because the posted results use the views and the adapter.
        initData();
        initView();
        getActivityList();

    }

    /**
     * Shows the loading view, then fetches on a new thread. Every outcome is posted to the main
     * thread, where the loading view is hidden and either the list or the empty state is shown.
     */
    private void getActivityList() {
        showLoading("加载中...", true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonObj = PandaServerUtil.getMarketList(userId);
                    // An empty body, or one starting with "Error", is treated as a network
                    // failure.
                    if (!TextUtils.isEmpty(jsonObj) && !jsonObj.startsWith("Error")) {
                        try {
                            // Cleared before parsing, so retry stays off unless this attempt
                            // fails.
                            isNoError = false;
                            YTJsonMListModel jsonAdModel = new Gson().fromJson(jsonObj, YTJsonMListModel.class);
                            // A missing results object or list shows the no-activity image, the
                            // same as an empty list.
                            if (jsonAdModel.results != null && jsonAdModel.results.activityList != null) {
                                final List<YTJsonMListResult.MarketingListResp> newList = jsonAdModel.results.activityList;
                                if (newList.size() > 0) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The list is swapped and the adapter notified in the
                                            // same main-thread task, so the ListView never sees a
                                            // changed list without a notify.
                                            activityList = newList;
                                            hideLoading();
                                            rl_empty.setVisibility(View.GONE);
                                            lv_marketing.setVisibility(View.VISIBLE);
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                } else {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The list is swapped but the adapter is not notified;
                                            // the ListView is hidden in this state.
                                            activityList = newList;
                                            hideLoading();
                                            rl_empty.setVisibility(View.VISIBLE);
                                            lv_marketing.setVisibility(View.GONE);
                                            iv_empty.setBackgroundResource(R.drawable.ic_no_activity);
                                        }
                                    });
                                }
                            } else {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        rl_empty.setVisibility(View.VISIBLE);
                                        lv_marketing.setVisibility(View.GONE);
                                        iv_empty.setBackgroundResource(R.drawable.ic_no_activity);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    rl_empty.setVisibility(View.VISIBLE);
                                    lv_marketing.setVisibility(View.GONE);
                                    iv_empty.setBackgroundResource(R.drawable.ic_no_network);
                                    isNoError = true;
                                }
                            });
                        }
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                rl_empty.setVisibility(View.VISIBLE);
                                lv_marketing.setVisibility(View.GONE);
                                iv_empty.setBackgroundResource(R.drawable.ic_no_network);
                                isNoError = true;
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }
        }).start();

    }

    private void initView() {
        fl_container = (FrameLayout) findViewById(R.id.fl_container);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_bg = (RelativeLayout) findViewById(R.id.title_bg);
        image_btn = (ImageButton) findViewById(R.id.image_btn);
        iv_back = (RelativeLayout) findViewById(R.id.mark_back);
        lv_marketing = (ListView) findViewById(R.id.lv_marketing);
        rl_empty = (RelativeLayout) findViewById(R.id.rl_empty);
        my_jiangpin = (TextView) findViewById(R.id.my_jiangpin);
        iv_empty = (ImageView) findViewById(R.id.iv_refresh);
        // Any colour string set in PandaMediaManager is parsed with Color.parseColor.
        if (!TextUtils.isEmpty(PandaMediaManager.titleBackgroundColor)) {
            title_bg.setBackgroundColor(Color.parseColor(PandaMediaManager.titleBackgroundColor));
        }
        if (!TextUtils.isEmpty(PandaMediaManager.titleTextColor)) {
            title_tv.setTextColor(Color.parseColor(PandaMediaManager.titleTextColor));
            my_jiangpin.setTextColor(Color.parseColor(PandaMediaManager.titleTextColor));
            // The back icon is tinted with the title text colour, or black when no colour is set.
            Drawable backIcon = getResources().getDrawable(R.drawable.ic_back);
            DrawableCompat.setTint(backIcon, Color.parseColor(PandaMediaManager.titleTextColor));
            image_btn.setBackground(backIcon);
        } else {
            Drawable backIcon = getResources().getDrawable(R.drawable.ic_back);
            DrawableCompat.setTint(backIcon, Color.parseColor("#000000"));
            image_btn.setBackground(backIcon);
        }
        adapter = new MyAdapter();
        lv_marketing.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only after an error. While a fetch is running, or after an empty result,
                // taps are ignored.
                if(isNoError){
                    getActivityList();
                }
            }
        });
        my_jiangpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PandaMListActivity.this, PandaMRewardActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }
        });
        lv_marketing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Appends query parameters with '&' to the row's activityUrl. For example, URL U
                // with activity id 7, device D and user 42 gives
                // U&isShare=0&activityId=7&deviceId=D&userId=42. An empty
                // PandaMediaManager.DeviceId falls back to the stored DEVICE_ID.
                String requestLoadUrl = activityList.get(position).activityUrl + "&isShare=0" + "&activityId=" + activityList.get(position).activityId +
                        "&deviceId=" + (TextUtils.isEmpty(PandaMediaManager.DeviceId) ? (String) PandaSharedPreference.getData("DEVICE_ID", "") : PandaMediaManager.DeviceId) +
                        "&userId=" + userId;
                Intent mIntent = new Intent(PandaMListActivity.this, YTWebviewActivity.class);
                mIntent.putExtra("url", requestLoadUrl);
                mIntent.putExtra("activityId", activityList.get(position).activityId);
                mIntent.putExtra("plcId", mPlcId);
                mIntent.putExtra("title", activityList.get(position).activityName);
                startActivity(mIntent);
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // Without an intent, userId and mPlcId stay null and are sent as such.
        if (intent != null) {
            userId = intent.getStringExtra("userId");
            mPlcId = intent.getStringExtra("plcId");
        }

    }

    /**
     * Can be called from any thread; creating and showing the view always happens on the main
     * thread.
     */
    protected void showLoading(final String message, final boolean cancelEnable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loading == null) {
                    loading = new PandaPBLoadingView(PandaMListActivity.this);
                }
                loading.showLoading(message, cancelEnable);
            }
        });
    }

    /**
     * Clearing the reference means a later showLoading builds a new view rather than reusing this
     * one.
     */
    protected void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loading != null) {
                    loading.hideLoading();
                }
                loading = null;
            }
        });
    }

    /**
     * Reads the activityList field on every call, so replacing the field and then calling
     * notifyDataSetChanged shows the new rows.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return activityList.size();
        }

        @Override
        public Object getItem(int i) {
            return activityList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Uses the row position as its id.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            try {
                ItemHolder holder = null;
                // Standard view recycling: a new row view stores its child views in an ItemHolder
                // tag, and a recycled row reads them back.
                if (convertView == null) {
                    holder = new ItemHolder();
                    convertView = View.inflate(PandaMListActivity.this, R.layout.media_item_activity_list, null);
                    holder.ivImg = (ImageView) convertView.findViewById(R.id.iv_img);
                    holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                    holder.tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
                    holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                    convertView.setTag(holder);
                } else {
                    holder = (ItemHolder) convertView.getTag();
                }
                // Keeps the first 10 characters of the start and end strings, joined by a fixed
                // separator. Any exception while filling the row is swallowed, and the row is
                // returned partly filled.
                holder.tvTime.setText(activityList.get(i).startDate.substring(0, 10) + "至" + activityList.get(i).endDate.substring(0, 10));
                holder.tvDesc.setText(activityList.get(i).activityDescribe);
                holder.tvTitle.setText(activityList.get(i).activityName);
                // An empty banner URL loads the bundled placeholder drawable. fit() sizes the
                // image to the ImageView, and noFade() turns off the fade-in.
                if (TextUtils.isEmpty(activityList.get(i).bannerImgUrl)) {
                    Picasso.with(PandaMListActivity.this).load(R.drawable.ic_ad_banner).fit().noFade().into(holder.ivImg);
                } else {
                    Picasso.with(PandaMListActivity.this).load(activityList.get(i).bannerImgUrl).fit().noFade().into(holder.ivImg);
                }
            } catch (Exception e) {
            }
            return convertView;
        }
    }

    /**
     * Cached child views of one row, stored as the row view's tag.
     */
    class ItemHolder {
        private ImageView ivImg;
        private TextView tvTitle;
        private TextView tvDesc;
        private TextView tvTime;

    }
}
