package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.landario.zuogongjiao.app.R;

public class SelectMapDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private RelativeLayout mCancel;
    private LinearLayout mSelectBaidu;
    private LinearLayout mSelectGaode;
    /**
     * Latitude and longitude pairs as given by the caller. They are concatenated using Java's
     * double formatting, so a start of 39.9 and 116.4 becomes "origin=39.9,116.4".
     */
    private double mEndlat = 0.0, mEndlng = 0.0, mStartlat = 0.0, mStartlng = 0.0;

    public SelectMapDialog(Context context) {
        super(context);
        this.context = context;
    }

    public SelectMapDialog(Context context, int themeResId,double Startlat,double Startlng,double Endlat,double Endlng) {
        super(context, themeResId);
        this.context = context;
        this.mStartlat = Startlat;
        this.mStartlng = Startlng;
        this.mEndlat = Endlat;
        this.mEndlng = Endlng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_select_map);
        // dialog_select_map is shared with the current map picker (dialog.SelectMapDialog): this dialog shows its own
        // block old_select_map_views in place of that picker's rows.
        ViewGroup root = findViewById(R.id.select_map_root);
        for (int k = 0; k < root.getChildCount(); k++) root.getChildAt(k).setVisibility(View.GONE);
        root.findViewById(R.id.old_select_map_views).setVisibility(View.VISIBLE);
        Window window = getWindow();
        // Clearing the decor padding and setting MATCH_PARENT width with bottom gravity makes the
        // sheet span the full width at the bottom of the screen; its height wraps the content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        mSelectBaidu = (LinearLayout) findViewById(R.id.selectmap_lin_baidu);
        mSelectGaode = (LinearLayout) findViewById(R.id.selectmap_lin_daode);
        mCancel = (RelativeLayout) findViewById(R.id.selectmap_re_cancel);
        initListener();
    }

    private void initListener() {
        mCancel.setOnClickListener(this);
        mSelectBaidu.setOnClickListener(this);
        mSelectGaode.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.selectmap_lin_baidu:
                try {
                    // This intent sets only the URI data, with no action or package, so resolution
                    // depends on an app handling the baidumap scheme. A failure to start is caught
                    // and logged instead of ending the app.
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("baidumap://map/direction?region=beijing" +
                            "&origin=" + mStartlat + "," + mStartlng +
                            "&destination=" + mEndlat + "," + mEndlng +
                            "&mode=walking" + "&zoom=17"));

                    context.startActivity(intent);
                } catch (Exception e) {
                    Log.e("intent", e.getMessage());
                }
                break;
            case R.id.selectmap_lin_daode:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("androidamap://route?sourceApplication=坐公交" +
                                    "&slat="+mStartlat+"&slon="+mStartlng+"&dlat=" + mEndlat + "" +
                                    "&dlon=" + mEndlng + "&dev=0&mode=walking&t=2"));
                    // Pinning the package makes startActivity throw ActivityNotFoundException when
                    // that app is absent. The catch prints the trace, and the sheet stays open
                    // with no message to the user.
                    intent.setPackage("com.autonavi.minimap");
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.selectmap_re_cancel:
                dismiss();
                break;
        }
    }
}
