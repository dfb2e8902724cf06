/*
 * Builds the picker's layout in onCreate from a title, a ListView driven by DriverTypeAdapter over
 * DRIVER_TYPES, and a 确定 button, inside a fixed 300×420dp content area. The adapter holds the
 * selection, and 确定 reads it through getSelected(). When the opener is an Activity whose layout
 * has appointment_tv_type, the chosen string is written there before the dialog is dismissed. With
 * nothing selected the field keeps its text and the dialog just closes.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.adapter.DriverTypeAdapter;

/**
 * Picker of the driving licence type to sign up for (one of the list, marked by
 * DriverTypeAdapter); 确定 writes the pick into the sign-up form and closes it.
 */
public class DriverTypeDialog extends Dialog {

    /**
     * Listed in this order; the picked entry's whole text, code and name together, is what is
     * written into the form.
     */
    public static final String[] DRIVER_TYPES = {"C1 小型汽车", "C2 小型自动挡汽车", "B2 大型货车", "A1 大型客车", "A2 牵引车", "D 三轮摩托车", "E 二轮摩托车"};

    /** The sign-up screen that opened the picker: 确定 writes the picked type into its form. */
    private final Context owner;

    public DriverTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Kept because a Dialog built with a theme id returns a theme-wrapping context from
        // getContext(), which would fail the instanceof Activity check in the click handler.
        owner = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText("选择驾照类型");
        title.setTextSize(17);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);

        ListView list = new ListView(context);
        final DriverTypeAdapter types = new DriverTypeAdapter(context, DRIVER_TYPES);
        list.setAdapter(types);
        // Height 0 with weight 1 lets the list take whatever the fixed 420dp leaves after the
        // title and 确定, and scroll inside that space.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView sure = new TextView(context);
        sure.setText("确定");
        sure.setTextSize(16);
        sure.setTextColor(0xFF2196F3);
        sure.setGravity(Gravity.CENTER);
        sure.setPadding(pad, pad, pad, pad);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView picked = owner instanceof Activity ? ((Activity) owner).findViewById(R.id.appointment_tv_type) : null;
                if (picked != null && types.getSelected() != null) picked.setText(types.getSelected());
                dismiss();
            }
        });
        root.addView(sure);
        // At density 3 the content area is 900×1260px.
        setContentView(root, new ViewGroup.LayoutParams((int) (300 * context.getResources().getDisplayMetrics().density),
                (int) (420 * context.getResources().getDisplayMetrics().density)));
    }
}
