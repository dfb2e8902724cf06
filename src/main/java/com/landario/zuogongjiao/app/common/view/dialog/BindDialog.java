/*
 * Shows a centered message dialog with the given text and a single confirm button. Outside taps
 * are turned off and key presses are swallowed, so that button is the only way to close it.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;

public class BindDialog extends BaseDialog {

    private TextView mTvContentRating;
    private String model;

    public BindDialog(Context context,String model)
    {
        super(context, Gravity.CENTER, -1);
        setCanceledOnTouchOutside(false);
        this.model = model;
    }

    @Override
    public void initView()
    {
        setContentView(R.layout.item_bind);
        mTvContentRating = (TextView) findViewById(R.id.tv_content);

        // Concatenating with "" shows the text "null" rather than failing when model is null.
        mTvContentRating.setText(model+"");
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key, including back, so the confirm button stays the only
        // way out.
        return true;
    }



}
