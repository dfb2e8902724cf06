/*
 * Lets the user pick station reminder ranges from six fixed rows, each with a check image that
 * tapping shows or hides. initData pairs each row's id with its check image's id by array index
 * and looks up both views. initListener then gives each row a click handler that toggles its own
 * check image. The choices live only in the views' visibility and are not stored or returned.
 */
package com.landario.zuogongjiao.app.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.common.utils.UIUtils;

import java.util.ArrayList;

/**
 * 选择站点提醒义务范围
 */
public class SetRemindRangeActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView mIvBackBtn;
    @BindView(R.id.map_btn)
    ImageView mIvRightImg;        //增加提醒的btn
    @BindView(R.id.rl_title_map)
    RelativeLayout mRlRightBtn;

    @BindView(R.id.tv_bus_title)
    TextView mTvTitle;


    //所有itemId的数组
    private int[] mItemId;
    //通过itemId找到RelativeLayout
    private ArrayList<RelativeLayout> mRlItems;

    //所有itemCheckId的数组
    private int[] mItemCheckId;
    //通过itemCheckId找到ImageView
    private ArrayList<ImageView> mIvCheckItems;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_set_remind_rang_layout);
        ButterKnife.bind(this);

        mIvRightImg.setImageResource(R.drawable.add);
        mIvRightImg.setVisibility(View.VISIBLE);
        mTvTitle.setText(UIUtils.getString(R.string.remindtitle));
    }

    @Override
    protected void initData() {
        // The entry at index i here pairs with index i in mItemCheckId. Both arrays must keep the
        // same length and order, since the lookup loop indexes both by mItemId's length.
        mItemId = new int[]{
                R.id.rl_setrange_range0,
                R.id.rl_setrange_range1,
                R.id.rl_setrange_range2,
                R.id.rl_setrange_range3,
                R.id.rl_setrange_range4,
                R.id.rl_setrange_range5
        };

        mItemCheckId = new int[]{
                R.id.iv_setrange_check0,
                R.id.iv_setrange_check1,
                R.id.iv_setrange_check2,
                R.id.iv_setrange_check3,
                R.id.iv_setrange_check4,
                R.id.iv_setrange_check5
        };


        mRlItems = new ArrayList<>();
        mIvCheckItems = new ArrayList<>();
        for (int i = 0; i < mItemId.length; i++) {
            // findViewById returns null for an id not in this layout. Such a null would be stored
            // and would fail when initListener sets its click handler.
            RelativeLayout rlItem = (RelativeLayout) findViewById(mItemId[i]);
            ImageView ivItem = (ImageView) findViewById(mItemCheckId[i]);
            mRlItems.add(rlItem);
            mIvCheckItems.add(ivItem);
        }

    }


    @Override
    protected void initListener() {
        // This reads mRlItems, so it relies on initData having filled it first.
        for (int i = 0; i < mRlItems.size(); i++) {
            // The anonymous listener needs an effectively final copy of the loop index to know
            // which check image is its own.
            final int finalI = i;
            mRlItems.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // GONE becomes VISIBLE, while VISIBLE or INVISIBLE becomes GONE. For example,
                    // tapping row 2 twice shows its check and then hides it again.
                    int visibility = mIvCheckItems.get(finalI).getVisibility();
                    if (visibility == View.GONE) {
                        mIvCheckItems.get(finalI).setVisibility(View.VISIBLE);
                    } else {
                        mIvCheckItems.get(finalI).setVisibility(View.GONE);
                    }
                }
            });
        }
    }

}
