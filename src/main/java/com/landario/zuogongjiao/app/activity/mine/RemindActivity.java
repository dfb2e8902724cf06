/*
 * Lists reminders in a ListView whose rows come from mDatas through RemindAdapter. initView binds
 * the views and shows the add icon and title. initData fills the list with four identical sample
 * items and attaches the adapter. initListener opens RemindDetailActivity on a row tap and toggles
 * an item's remind flag when that row's button is pressed. initListener uses mRemindAdapter and
 * mDatas, so it relies on initData having run first.
 */
package com.landario.zuogongjiao.app.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.adapter.RemindAdapter;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.bean.remind.RemindItemBean;
import com.landario.zuogongjiao.app.common.utils.LogUtil;
import com.landario.zuogongjiao.app.common.utils.UIUtils;

import java.util.ArrayList;

public class RemindActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView mIvBackBtn;
    @BindView(R.id.map_btn)
    ImageView mIvRightImg;        //增加提醒的btn
    @BindView(R.id.rl_title_map)
    RelativeLayout mRlRightBtn;

    @BindView(R.id.tv_bus_title)
    TextView mTvTitle;

    @BindView(R.id.lv_remind_main)
    ListView mLvRemindMain;


    /**
     * Shared by the adapter and the button handler. After the handler changes an item,
     * notifyDataSetChanged makes the list redraw.
     */
    private ArrayList<RemindItemBean> mDatas;

    //自定义的adapter
    private RemindAdapter mRemindAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_remind_layout);
        ButterKnife.bind(this);



        mIvRightImg.setImageResource(R.drawable.add);
        mIvRightImg.setVisibility(View.VISIBLE);

        mTvTitle.setText(UIUtils.getString(R.string.remindtitle));

        LogUtil.d("initView end");
    }

    @Override
    protected void initData() {
        LogUtil.d("initData start");

        mDatas = new ArrayList<>();
        // The list is created before the adapter, which receives it. Items added afterward reach
        // the adapter through this same instance.
        mRemindAdapter = new RemindAdapter(mDatas);


        // Sample data: four identical items, each starting with its remind flag true.
        for (int i = 0; i < 4; i++) {
            RemindItemBean remindItemBean = new RemindItemBean(true, "332", "豪威大厦", "科陆", "每天提醒");
            mDatas.add(remindItemBean);
        }


        LogUtil.d("mDatas.size()" + mDatas.size());
        mRemindAdapter.notifyDataSetChanged();

        // The ListView reads the four items when this attaches the adapter.
        mLvRemindMain.setAdapter(mRemindAdapter);

    }

    @Override
    protected void initListener() {
        mLvRemindMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row opens the same detail screen, and the tapped position is not passed
                // on.
                Intent intent = new Intent(RemindActivity.this, RemindDetailActivity.class);
                startActivity(intent);
            }
        });

        RemindAdapter.OnButtonClickListener onButtonClickListener = new RemindAdapter.OnButtonClickListener() {
            @Override
            public void onClick(int position) {
                Toast.makeText(RemindActivity.this, "position 是" + position, Toast.LENGTH_SHORT).show();

                // Flips the flag of the item at the tapped position, for example true to false.
                // The position comes from the adapter and must be within mDatas.
                boolean remind = mDatas.get(position).isRemind();
                mDatas.get(position).setRemind(!remind);

                mRemindAdapter.notifyDataSetChanged();
            }
        };

        mRemindAdapter.setOnButtonClickListener(onButtonClickListener);

    }

    /**
     * Taps on rl_title_map also arrive here but have no case, so they do nothing.
     */
    @OnClick({R.id.back_btn, R.id.rl_title_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
