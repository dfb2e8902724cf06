/*
 * Shows a virtual bus card: a QR code and balance when the card is usable, otherwise an icon and
 * message in a placeholder panel. Card state arrives through EventBus as VirtualCardBean events
 * delivered on the main thread while the view exists. The refresh button posts a CardEvent at most
 * once per five seconds. The recharge button opens SelectRechargeMoneyActivity with the last card
 * number received.
 */
package com.landario.zuogongjiao.app.module.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CardEvent;
import com.landario.zuogongjiao.app.bean.VirtualCardBean;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;
import com.landario.zuogongjiao.app.common.utils.QRCodeUtil;
import com.landario.zuogongjiao.app.module.base.BaseFragment;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuscardUserFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.buscard_user_qrcode)
    ImageView mBuscardUserQrcode;
    @BindView(R.id.bus_card_user_balance)
    TextView mBusCardUserBalance;
    @BindView(R.id.card_null_icon)
    ImageView mCardNullIcon;
    @BindView(R.id.card_null_info)
    TextView mCardNullInfo;
    @BindView(R.id.card_null)
    LinearLayout mCardNull;
    @BindView(R.id.card_user)
    ScrollView mCardUser;
    /**
     * A new instance is made in each onCreateView, and every accepted refresh click posts this
     * same instance again.
     */
    private CardEvent mCardEvent;
    /**
     * Stays empty until an event with an account arrives, and an event without one keeps the old
     * number. It is sent as the "cardNo" extra when recharging.
     */
    private String mCardNo = "";
    /**
     * Starts at 0, so the first refresh click passes the five-second check.
     */
    private long mPreClickTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bus_card_user, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView, as the view can be made again.
        EventBus.getDefault().register(this);
        mCardEvent = new CardEvent();
        return rootView;
    }

    /**
     * An error of 0 passes control to the generateStatus switch, while 1 and 2 show network and
     * server failures in the placeholder; any other value changes nothing. Views are changed
     * directly because EventBus delivers this event on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VirtualCardBean virtualCardBean) {
        switch (virtualCardBean.getError()) {
            case 0://数据获取成功
                // obj must be non-null in this branch, but a null account is allowed and leaves
                // the card number and balance as they were.
                VirtualCardBean.Obj.VirtualCardAccount virtualCardAccount = virtualCardBean.obj.virtualCardAccount;
                if (virtualCardAccount != null) {
                    mCardNo = virtualCardAccount.cardNo;
                    String balance = virtualCardAccount.balance;
                    if (!TextUtils.isEmpty(balance)) {
                        // An empty balance keeps the text shown before.
                        mBusCardUserBalance.setText("￥" + DecimalUtils.getDouble(virtualCardAccount.balance));
                    }
                }
                String generateStatus = virtualCardBean.obj.generateStatus;
                // A null generateStatus throws NullPointerException in this switch. A code not
                // listed here falls to default and leaves both panels as they were.
                switch (generateStatus) {
                    //3:账户异常  4:城市暂时没有开通虚拟公交卡  5:账户余额不足
                    //6:账户超最大值  1:成功  2:验证失败
                    case "1":
                        mCardUser.setVisibility(View.VISIBLE);
                        mCardNull.setVisibility(View.GONE);
                        String virtualCardCode = virtualCardBean.obj.virtualCardCode;
                        // An empty code keeps the QR image shown before.
                        if (!TextUtils.isEmpty(virtualCardCode))
                            initTicketCode(virtualCardCode);
                        break;
                    case "2":
                        mCardUser.setVisibility(View.GONE);
                        mCardNull.setVisibility(View.VISIBLE);
                        mCardNullIcon.setImageResource(R.drawable.icon_authentication_failed);
                        mCardNullInfo.setText("身份验证失败");
                        break;
                    case "3":
                        mCardUser.setVisibility(View.GONE);
                        mCardNull.setVisibility(View.VISIBLE);
                        mCardNullIcon.setImageResource(R.drawable.icon_abnormal_account);
                        mCardNullInfo.setText("账户异常或冻结");
                        break;
                    case "4":
                        mCardUser.setVisibility(View.GONE);
                        mCardNull.setVisibility(View.VISIBLE);
                        mCardNullIcon.setImageResource(R.drawable.icon_virtual_bus_card);
                        mCardNullInfo.setText("城市暂时没有开通虚拟公交卡");
                        break;
                    case "5":
                        mCardUser.setVisibility(View.GONE);
                        mCardNull.setVisibility(View.VISIBLE);
                        mCardNullIcon.setImageResource(R.drawable.icon_bill);
                        mCardNullInfo.setText("账户余额不足请充值");
                        break;
                    case "6":
                        mCardUser.setVisibility(View.GONE);
                        mCardNull.setVisibility(View.VISIBLE);
                        mCardNullIcon.setImageResource(R.drawable.icon_abnormal_account);
                        mCardNullInfo.setText("该城市虚拟卡账户已达最大值");
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                mCardUser.setVisibility(View.GONE);
                mCardNull.setVisibility(View.VISIBLE);
                mCardNullIcon.setImageResource(R.drawable.icon_no_network);
                mCardNullInfo.setText("网络连接失败，请检查您的网络");
                break;
            case 2:
                mCardUser.setVisibility(View.GONE);
                mCardNull.setVisibility(View.VISIBLE);
                mCardNullIcon.setImageResource(R.drawable.icon_error_server);
                mCardNullInfo.setText("服务器链接失败，请稍后再试");
                break;
        }
    }

    /**
     * Writes the code as an 800 by 800 QR image under one fixed file name, so each call overwrites
     * the last image, and shows the file only if the write succeeded. The fragment must be
     * attached, since getActivity() supplies both the storage root and the UI thread. When called
     * on the main thread, runOnUiThread runs the block at once.
     */
    private void initTicketCode(String ticketcode) {
        String filePath = getFileRoot(getActivity()) + File.separator + "ticket_generateVirtualCode.jpg";
        boolean success = QRCodeUtil.createQRImage(ticketcode, 800, 800, null, filePath);
        final String finalFilePath = filePath;
        final boolean finalSuccess = success;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (finalSuccess) {
                    BitmapFactory.decodeFile(finalFilePath);
                    mBuscardUserQrcode.setImageBitmap(BitmapFactory.decodeFile(finalFilePath));
                }
            }
        });
    }

    /**
     * Uses the app's external files folder when storage is mounted and getExternalFilesDir returns
     * a folder. Otherwise it falls back to the internal files folder.
     */
    private String getFileRoot(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }

    @OnClick({R.id.buscard_user_recharge, R.id.bus_card_user_fresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buscard_user_recharge:
                Intent intent = new Intent(getActivity(), SelectRechargeMoneyActivity.class);
                intent.putExtra("cardNo", mCardNo);
                startActivity(intent);
                // push_bottom_in animates the new screen in, and 0 gives the old screen no exit
                // animation.
                getActivity().overridePendingTransition(R.anim.push_bottom_in, 0);
                break;
            case R.id.bus_card_user_fresh:
                // Example: after an accepted click at 10000 ms, a click at 13000 is ignored and
                // one at 15001 passes. Ignored clicks do not restart the five-second window.
                if (System.currentTimeMillis() - mPreClickTime > 5000) {
                    mPreClickTime = System.currentTimeMillis();
                    mCardEvent.setB(true);
                    // Goes to subscribers of CardEvent; the only subscriber method in this
                    // fragment takes a VirtualCardBean.
                    EventBus.getDefault().post(mCardEvent);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering first stops onEventMainThread from touching the views that unbind sets to
        // null. Calling unbind a second time throws IllegalStateException.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
