/*
 * Shows the bus-line list screen. initView inflates the layout, binds the views, sets the title
 * and puts an options image on the map button. initData attaches a CustomBusLineAdapter to the
 * list, and initListener wires the clicks. Tapping a list item or the initiate text opens
 * CustomSelectTimeActivity with no extras, while the options button opens a popup just below it.
 * initListener uses the adapter created in initData, so initData has to run first or the listener
 * call fails on a null adapter.
 */
package com.landario.zuogongjiao.app.activity.discovery.custom;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.adapter.CustomBusLineAdapter;
import com.landario.zuogongjiao.app.base.BaseActivity;
import com.landario.zuogongjiao.app.common.utils.UnitUtil;
import com.landario.zuogongjiao.app.common.utils.DisplayUtil;

/**定制公交专线列表
 */

public class CustomBusLineListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.map_btn)
    ImageView mMapBtn;
    @BindView(R.id.tv_bus_title)
    TextView title;
    @BindView(R.id.custom_location)
    LinearLayout mCustomLocation;       //起点终点父布局
    @BindView(R.id.custom_tolocation)
    TextView mCustomTolocation;         //终点
    @BindView(R.id.custom_mylocation)
    TextView mCustomMylocation;         //起点
    @BindView(R.id.custom_list)
    ListView mCustomList;               //公交专线列表
    @BindView(R.id.custom_tv_init)
    TextView mCustomTvInit;             //发起定制公交

    /**
     * A new window replaces this one on each options click, and the share-row listeners dismiss
     * whichever window was stored last.
     */
    PopupWindow popupWindow;
    private CustomBusLineAdapter mCustomBusLineAdapter;
    /**
     * Scratch rectangle and array for the button's screen bounds, reused on every click;
     * getLocationOnScreen writes x into mLocation[0] and y into mLocation[1].
     */
    private Rect mRect = new Rect();
    private final int[] mLocation = new int[2];


    @Override
    protected void initView() {
        setContentView(R.layout.activity_custom_busline_list);
        ButterKnife.bind(this);
        mMapBtn.setVisibility(View.VISIBLE);
        mMapBtn.setImageResource(R.drawable.options);
        title.setText("公交专线");
    }

    @Override
    protected void initData() {
        super.initData();
        mCustomBusLineAdapter=new CustomBusLineAdapter(context);
        mCustomList.setAdapter(mCustomBusLineAdapter);
    }


    @Override
    protected void initListener() {
        super.initListener();
        // The position argument is ignored, so every row opens the same time-selection screen
        // without extras.
        mCustomBusLineAdapter.addOnClickListener(new CustomBusLineAdapter.OnClickListener() {
            @Override
            public void onItemViewClick(View convertView, int postion) {
                Intent mIntent = new Intent(CustomBusLineListActivity.this, CustomSelectTimeActivity.class);
                startActivity(mIntent);
            }
        });

        mCustomTvInit.setOnClickListener(this);

        mMapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is inflated with a null parent, so the WRAP_CONTENT sizes below come
                // from the content itself.
                View contentView= LayoutInflater.from(context).inflate(R.layout.popupwindow_share,null);
                popupWindow=new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                // Focusable and outside-touchable together let a touch outside the window or the
                // back key close the popup.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.update();
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                v.getLocationOnScreen(mLocation);
                mRect.set(mLocation[0], mLocation[1], mLocation[0] + v.getWidth(),
                        mLocation[1] + v.getHeight());
                // Gravity 0 places the window at absolute x and y. y is mRect.bottom, so the
                // popup's top lines up with the button's bottom edge. x is the screen width minus
                // dip2px of 80: if getScreenWidth returns 1080 and dip2px returns 240, the popup
                // starts at x 840.
                popupWindow.showAtLocation(v,0, UnitUtil.getScreenWidth(context) - DisplayUtil.dip2px(context,80),mRect.bottom);
                //组件绑定
                LinearLayout share_qq=contentView.findViewById(R.id.share_qq);
                LinearLayout share_weixin=contentView.findViewById(R.id.share_weixin);
                TextView custom_tv_opened=contentView.findViewById(R.id.custom_tv_opened);
                TextView custom_tv_unopen=contentView.findViewById(R.id.custom_tv_unopen);
                //组件显示
                custom_tv_opened.setVisibility(View.VISIBLE);
                // Like custom_tv_opened above, this label is set visible each time the popup
                // opens, whatever visibility the layout declares.
                custom_tv_unopen.setVisibility(View.VISIBLE);
                // Neither share row does anything beyond closing the popup.
                share_qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                share_weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(CustomBusLineListActivity.this);
    }

    @Override
    public void onClick(View view) {
        // Only custom_tv_init is handled; clicks from any other view fall through the switch and
        // start nothing.
        Intent mIntent = null;
        switch (view.getId()) {
            //发起专线预约
            case R.id.custom_tv_init:
                mIntent = new Intent(CustomBusLineListActivity.this, CustomSelectTimeActivity.class);
                if (mIntent != null) {
                    startActivity(mIntent);
                }
                break;
        }
    }
}
