/*
 * Shows an app-upgrade prompt with a version label, a list of change notes and confirm/cancel
 * buttons, and reports the choice through two optional callbacks. The views are bound in onCreate,
 * which Android runs on the first show(), so setVersion, setContent and setForcetoUpDate must be
 * called after the dialog is shown. A forced upgrade hides the cancel button and installs a
 * back-key listener that finishes the host activity and exits the process instead of closing the
 * dialog.
 */
package com.landario.zuogongjiao.app.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.Upgrade;
import com.landario.zuogongjiao.app.common.adapter.UpdataAdapter;

import java.util.List;

public class UpdataAppDialog extends Dialog {
    @BindView(R.id.updata_version)
    TextView mUpdataVersion;
    @BindView(R.id.updata_cancle)
    TextView mUpdataCancle;
    @BindView(R.id.updata_sure)
    TextView mUpdataSure;
    @BindView(R.id.updata_list)
    ListView updataList;
    /**
     * Kept as an Activity so the forced back-key path can finish it; it is also the adapter's
     * context.
     */
    private Activity context;
    /**
     * Read when the key event arrives, so the latest setForcetoUpDate value decides what back
     * does.
     */
    private boolean mForcetoupdate;
    private CancleListener cancleListener;
    private SureListener sureListener;
    public UpdataAppDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public UpdataAppDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updata_app);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        // Both buttons dismiss before calling their listener, so a callback that opens another
        // dialog runs after this one is gone; with no listener set, the click only closes the
        // dialog.
        mUpdataCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancleListener != null) {
                    cancleListener.onItemViewClick();
                }
            }
        });
        mUpdataSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (sureListener != null) {
                    sureListener.onItemViewClick();
                }
            }
        });
    }

    /**
     * Only setForcetoUpDate(true) installs this listener, and nothing removes it. The non-forced
     * branch therefore runs only if the flag is later set back to false. Only the first back event
     * (repeat count 0) is acted on.
     */
    android.content.DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && (event.getRepeatCount() == 0)) {
                if (mForcetoupdate) {
                    context.finish();
                    System.exit(0);
                } else {
                    dismiss();
                    if (cancleListener != null) {
                        cancleListener.onItemViewClick();
                    }
                }
                return false;
            } else {
                return true;
            }
        }
    };

    public void setOnSureListener(UpdataAppDialog.SureListener sureListener) {
        this.sureListener = sureListener;
    }

    public void setOnCancleListener(UpdataAppDialog.CancleListener cancleListener) {
        this.cancleListener = cancleListener;
    }

    /**
     * Uses mUpdataCancle, so calling this before the first show() throws NullPointerException.
     * Passing false shows the button again but leaves an installed key listener in place.
     */
    public void setForcetoUpDate(boolean forcetoUpDate) {
        mForcetoupdate = forcetoUpDate;
        if (mForcetoupdate) {
            mUpdataCancle.setVisibility(View.GONE);
            setOnKeyListener(keylistener);
        } else {
            mUpdataCancle.setVisibility(View.VISIBLE);
        }
    }

    public interface SureListener {
        public void onItemViewClick();
    }

    public interface CancleListener {
        public void onItemViewClick();
    }

    /**
     * 设置升级版本号
     *
     * @param version
     */
    public void setVersion(String version) {
        mUpdataVersion.setText(version);
    }

    /**
     * An empty list returns early and keeps any earlier adapter; a null list throws
     * NullPointerException at isEmpty().
     */
    public void setContent(List<Upgrade.Model.ContentDescList> contentDesclist) {
        if(contentDesclist.isEmpty())return;
        updataList.setAdapter(new UpdataAdapter(context,contentDesclist));
    }
}
