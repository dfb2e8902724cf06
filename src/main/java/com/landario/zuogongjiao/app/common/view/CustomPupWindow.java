package com.landario.zuogongjiao.app.common.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.adapter.CustomAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup list that reports the tapped position through OnClick and then closes itself.
 */
public class CustomPupWindow extends BasePopupWindow implements BGAOnRVItemClickListener {
    @BindView(R.id.rv_custom)
    RecyclerView rvCustom;
    private final CustomAdapter customAdapter;




    private OnClick onClick;
    public CustomPupWindow(Context context) {
        super(context);
        // rvCustom stays null until ButterKnife binds it here, so the adapter setup must come
        // after this call.
        ButterKnife.bind(this, getContentView());
        customAdapter=new CustomAdapter(rvCustom,context);
        rvCustom.setLayoutManager(new LinearLayoutManager(context));
        rvCustom.setAdapter(customAdapter);
        customAdapter.setOnRVItemClickListener(this);

    }

    @Override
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

    public  void setData(List data){
        customAdapter.updateData(data);
    }
    public  static  interface OnClick{
        void onClick(int position);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        if(customAdapter.getItemCount()>0){
           // setOnClick must have been called before any item is tapped, because onClick is used
           // without a null check.
           onClick.onClick(position);
            dismiss();


        }
    }
    public void  setOnClick(OnClick clickk){
        this.onClick=clickk;
    }
}
