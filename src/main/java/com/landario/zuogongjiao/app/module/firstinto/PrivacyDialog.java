/*
 * Shows a centered privacy prompt that cannot be cancelled, with two links in its text that open
 * activities, and reports the user's choice through optional callbacks. initView loads the shared
 * dialog_privacy layout, hides every sibling of old_privacy_views, builds the clickable prompt
 * text and wires the two buttons. Callers register callbacks with setEnterClickListener and
 * setCancelClickListener. The cancel button dismisses the dialog before its callback runs, while
 * the confirm button leaves dismissing to its callback.
 */
package com.landario.zuogongjiao.app.module.firstinto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.dialog.BaseDialog;
import com.landario.zuogongjiao.app.ui.splash.activity.PrivacyPolicyActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.ServeClauseActivity;

class PrivacyDialog extends BaseDialog {

    private TextView tv_dialog_content;
    private ClickListener enterClickListener;
    private TextView stv_update;
    private TextView stv_cancel;
    private ClickListener cancelClickListener;
    /**
     * Kept for resource lookup and for starting activities from the link spans.
     */
    private Context context;

    public PrivacyDialog(Context context) {
        super(context, Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        this.context = context;
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_privacy);
        // dialog_privacy is shared with the current privacy dialog (ui.splash): this dialog shows its own block
        // old_privacy_views in place of the other views.
        ViewGroup block = findViewById(R.id.old_privacy_views), root = (ViewGroup) block.getParent();
        // Every child of root is hidden, including block itself, so block must be made visible
        // again afterwards.
        for (int k = 0; k < root.getChildCount(); k++) root.getChildAt(k).setVisibility(View.GONE);
        block.setVisibility(View.VISIBLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tv_dialog_content = findViewById(R.id.tv_dialog_content);
        tv_dialog_content.setMovementMethod(ScrollingMovementMethod.getInstance());

        SpannableString sps = new SpannableString(context.getResources().getString(R.string.app_warm_prompt));

        // 为提示文字中的服务协议和隐私政策添加点击跳转
        sps.setSpan(clickableOne, 48, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets are character indices with an exclusive end, so each span covers four characters
        // (48 to 51 and 56 to 59). The string must be at least 60 characters long, or setSpan
        // throws.
        sps.setSpan(clickableTwo, 56, 60, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // ClickableSpan taps only fire with LinkMovementMethod. It extends
        // ScrollingMovementMethod, so the text still scrolls.
        tv_dialog_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_dialog_content.setText(sps);
        // A fully transparent highlight stops a tapped link from keeping a colored background.
        tv_dialog_content.setHighlightColor(Color.parseColor("#00000000"));


        stv_update = findViewById(R.id.stv_update);
        stv_cancel = findViewById(R.id.stv_cancel);
        stv_update.setOnClickListener(updateListener);
        stv_cancel.setOnClickListener(quxiaoListener);
    }


    ClickableSpan clickableOne = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context, ServeClauseActivity.class);
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#2DC1F8")); // 设置链接颜色
            ds.setUnderlineText(true);
        }
    };

    ClickableSpan clickableTwo = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#2DC1F8")); // 设置链接颜色
            ds.setUnderlineText(true);
        }
    };

    public PrivacyDialog setMsg(String msg) {
        SpannableString s = new SpannableString(msg);
        // setMsg puts the message in as plain text, so the two links are no longer shown. It uses
        // tv_dialog_content, so initView must have run first.
        new MyClickText();

        tv_dialog_content.setText(s);
        tv_dialog_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_dialog_content.setText(s);

        return this;
    }

    private View.OnClickListener updateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no callback registered, the confirm button does nothing, and the dialog stays
            // open because it is not cancelable.
            if (enterClickListener != null) {
                enterClickListener.click(PrivacyDialog.this);
            }
        }
    };

    private View.OnClickListener quxiaoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closed.
            dismiss();
            if (cancelClickListener != null) {
                cancelClickListener.click(PrivacyDialog.this);
            }
        }
    };



    public void setEnterClickListener(ClickListener enterClickListener) {
        this.enterClickListener = enterClickListener;
    }

    public void setCancelClickListener(ClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public interface ClickListener {
        /**
         * Receives the dialog so the callback can dismiss it or act on it.
         */
        void click(BaseDialog dialog);
    }


}
