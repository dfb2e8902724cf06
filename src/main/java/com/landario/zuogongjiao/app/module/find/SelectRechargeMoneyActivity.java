/*
 * Shows six fixed recharge amounts in a three-column grid and lets the user tap one. Tapping the
 * amount label then opens BusCardPaymentActivity with the chosen amount in whole yuan and the card
 * number this screen was started with. The adapter's click callback records the tapped position in
 * mPosition and updates the label text. onClick later turns that same position into an integer
 * amount, so the order of mDatas and the switch cases must stay aligned.
 */
package com.landario.zuogongjiao.app.module.find;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.adapter.SelectMoneyAdapter;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;
import com.landario.zuogongjiao.app.common.utils.UIUtils;
import com.landario.zuogongjiao.app.module.base.BaseBottomDialogActivity;

import java.util.ArrayList;

/**
 * 公交卡充值金额界面
 **/
public class SelectRechargeMoneyActivity extends BaseBottomDialogActivity {
    @BindView(R.id.recharge_money_recyclerview)
    RecyclerView mRechargeMoneyRecyclerview;
    @BindView(R.id.recharge_tv_money)
    TextView mRechargeTvMoney;
    /**
     * Index into mDatas of the selected amount. It starts at 3, which the switch in onClick maps
     * to 50, so tapping the label without picking an amount sends 50.
     */
    private int mPosition = 3;
    private ArrayList<String> mDatas;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_select_recharge_money);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // These strings are display labels only. The amount actually sent comes from the switch in
        // onClick by index and is not parsed from them, so adding or reordering an entry needs a
        // matching case there.
        mDatas = new ArrayList<>();
        mDatas.add("10元");
        mDatas.add("20元");
        mDatas.add("30元");
        mDatas.add("50元");
        mDatas.add("100元");
        mDatas.add("200元");

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRechargeMoneyRecyclerview.setLayoutManager(manager);
        mRechargeMoneyRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every cell gets a 9dp gap on its left and bottom. Cells whose layout position is
                // a multiple of 3 start a row and drop the left gap, so among positions 0 to 5,
                // cells 0 and 3 sit flush against the left edge.
                outRect.left = DisplayUtil.dip2px(UIUtils.getContext(), 9);
                outRect.bottom = DisplayUtil.dip2px(UIUtils.getContext(), 9);
                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    outRect.left = 0;
                }
            }
        });
        SelectMoneyAdapter selectMoneyAdapter = new SelectMoneyAdapter(this, mDatas);
        mRechargeMoneyRecyclerview.setAdapter(selectMoneyAdapter);

        selectMoneyAdapter.setOnMoneyClicListener(new SelectMoneyAdapter.OnMoneyClicListener() {
            @Override
            public void onItem(View view, int position) {
                // onClick reads this stored index later. For position 4 the label becomes "充值"
                // followed by "100元".
                mPosition = position;
                mRechargeTvMoney.setText("充值" + mDatas.get(position));
            }
        });
    }

    @OnClick(R.id.recharge_tv_money)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.recharge_tv_money) {
            int money = 50;
            // Position maps to yuan as 0→10, 1→20, 2→30, 3→50, 4→100 and 5→200. Any other index
            // matches no case and keeps the initial 50.
            switch (mPosition) {
                case 0:
                    money = 10;
                    break;
                case 1:
                    money = 20;
                    break;
                case 2:
                    money = 30;
                    break;
                case 3:
                    money = 50;
                    break;
                case 4:
                    money = 100;
                    break;
                case 5:
                    money = 200;
                    break;
            }
            // The card number is passed through unchanged. If the starting intent had no "cardNo"
            // extra, it is null and is forwarded as null.
            String cardNo = getIntent().getStringExtra("cardNo");
            Intent intent = new Intent(UIUtils.getContext(), BusCardPaymentActivity.class);
            intent.putExtra("money", money);
            intent.putExtra("cardNo", cardNo);
            startActivity(intent);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }
    }
}
