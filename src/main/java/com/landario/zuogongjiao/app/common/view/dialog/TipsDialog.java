/*
 * Centered prompt with cancel and confirm buttons that tapping outside cannot close. Both buttons
 * only forward to the listener, which leaves dismissal to the caller.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;

/**
 * @Description: 提示
 */
public class TipsDialog extends BaseDialog {
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.commit)
    TextView commit;
    private LogoutDialog.LogOutListener logOutListener;

    public TipsDialog(Context context) {
        super(context, Gravity.CENTER, LinearLayout.LayoutParams.MATCH_PARENT);
        // Tapping outside does nothing, so the dialog closes only through code or the back key.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView() {
        setContentView(R.layout.item_tips);
        ButterKnife.bind(this);//绑定控件
    }

    /**
     * Neither branch dismisses. The listener must be set before either button is tapped, because
     * it is called without a null check.
     */
    @OnClick({R.id.cancel, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                logOutListener.onCancelLogOut();
                break;
            case R.id.commit:
                logOutListener.onLogOut();
                break;
        }
    }

    /**
     * Takes LogoutDialog.LogOutListener, which is a separate type from the nested interface below.
     */
    public void setLogOutListener(LogoutDialog.LogOutListener logOutListener) {
        this.logOutListener = logOutListener;
    }

    public interface LogOutListener {
        void onLogOut();

        void onCancelLogOut();
    }
}
