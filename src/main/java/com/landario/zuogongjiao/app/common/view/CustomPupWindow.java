/*
 * A popup holding a vertical list that reports the tapped row's position to an OnClick callback
 * and then closes itself. The constructor sets the content view before binding views, so rvCustom
 * exists when the adapter is created and attached; setData pushes rows into that adapter. Show and
 * dismiss use a 200 ms scale animation around the popup's centre.
 */
package com.landario.zuogongjiao.app.common.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.adapter.CustomAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CustomPupWindow extends BasePopupWindow implements BGAOnRVItemClickListener {
    @BindView(R.id.rv_custom)
    RecyclerView rvCustom;
    private final CustomAdapter customAdapter;




    private OnClick onClick;
    public CustomPupWindow(Context context) {
        super(context);
        setContentView(onCreateContentView());
        // Binding needs the content view set just before; without it, rvCustom would not be found.
        ButterKnife.bind(this, getContentView());
        customAdapter=new CustomAdapter(rvCustom,context);
        rvCustom.setLayoutManager(new LinearLayoutManager(context));
        rvCustom.setAdapter(customAdapter);
        customAdapter.setOnRVItemClickListener(this);

    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_normal);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    // BasePopup 3 has no default animations any more: a scale from/to the popup's centre.
    private Animation getDefaultScaleAnimation(boolean in) {
        // A pivot of 0.5 relative to self is the centre; the show animation grows from 0 to 1 on
        // both axes, and the dismiss animation shrinks from 1 to 0.
        ScaleAnimation animation = in ? new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                : new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        return animation;
    }

    public  void setData(List data){
        customAdapter.updateData(data);
    }
    /**
     * Receives the adapter position of the tapped row.
     */
    public  static  interface OnClick{
        void onClick(int position);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Clicks on an empty adapter are ignored; setOnClick must be called before a row can be
        // tapped, since the callback is invoked directly.
        if(customAdapter.getItemCount()>0){
           onClick.onClick(position);
            dismiss();


        }
    }
    public void  setOnClick(OnClick clickk){
        this.onClick=clickk;
    }
}
