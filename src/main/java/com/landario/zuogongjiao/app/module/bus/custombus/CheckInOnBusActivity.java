/*
 * Shows a boarding QR code for one ticket and polls the server each second until the ticket comes
 * back as checked. On start, the ticket id from the intent is hashed together with the city code,
 * the user id and a formatted date. The result is turned into a JSON payload, drawn as a QR image
 * on a worker thread, and shown. At the same time a one-second interval asks the presenter to
 * query the ticket. A reply with stateCode 200 stores the returned status and check time, clears
 * the subscriptions, switches to the success panel and posts an event.
 */
package com.landario.zuogongjiao.app.module.bus.custombus;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CodeBean;
import com.landario.zuogongjiao.app.bean.EventBean;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.landario.zuogongjiao.app.wxapi.MD5;
import com.landario.zuogongjiao.app.common.utils.QRCodeUtil;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.common.utils.ToastUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.contract.CheckInOnBusActivityContract;
import com.landario.zuogongjiao.app.http.net.Interceptor.Transformer;
import com.landario.zuogongjiao.app.module.base.mvpbase.ui.MvpActivity;
import com.landario.zuogongjiao.app.presenter.CheckInOnBusActivityPresenterImpl;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CheckInOnBusActivity extends MvpActivity<CheckInOnBusActivityContract.CheckInOnBusActivityPresenter>
        implements CheckInOnBusActivityContract.CheckInOnBusActivityView{
    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    @BindView(R.id.by_bus_qrcode)
    ImageView mByBusQrcode;
    @BindView(R.id.ll_code_success)
    LinearLayout mLlCodeSuccess;
    @BindView(R.id.ll_inspect_ticket)
    LinearLayout mLlInspectTicket;
    @BindView(R.id.ll_inspect_ticket_success)
    LinearLayout mLlInspectTicketSuccess;
    @BindView(R.id.ll_obtain_fail)
    LinearLayout mLlObtainFail;
    @BindView(R.id.tv_code_num)
    TextView mTvCodeNum;
    @BindView(R.id.tv_refresh)
    TextView mTvRrefresh;

    /**
     * Status and check time from the server's success reply. They stay 0 and null until that reply
     * arrives, and are passed on when opening the line details.
     */
    private int status;
    private String checkTime;
    /**
     * Ticket id read from the "ticketId" intent extra. It is used for the QR payload, for every
     * poll and for the details screen.
     */
    private String mTicketId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected CheckInOnBusActivityContract.CheckInOnBusActivityPresenter createPresenter() {
        return new CheckInOnBusActivityPresenterImpl();
    }

    @Override
    public void setPresenter(CheckInOnBusActivityContract.CheckInOnBusActivityPresenter mvpPresenter) {
        this.mvpPresenter=mvpPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_in_on_bus;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Attached before polling starts, because every tick calls into the presenter.
        mvpPresenter.attachView(this);
        mTvBusTitle.setText("验票上车");
        mTicketId = getIntent().getStringExtra("ticketId");
        mLlCodeSuccess.setVisibility(View.VISIBLE);
        mLlInspectTicketSuccess.setVisibility(View.GONE);
        // Shows the image and hides the failure panel up front. The worker thread in
        // initTicketCode later sets both again, depending on whether the image file was written.
        try {
            creatCode(mTicketId);
            mByBusQrcode.setVisibility(View.VISIBLE);
            mLlObtainFail.setVisibility(View.GONE);
        }catch (Exception e){
            mByBusQrcode.setVisibility(View.GONE);
            mLlObtainFail.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
        // Starts the per-second query loop alongside the QR generation.
        getQRCode();

    }

    private void creatCode(String mTicketId) {
        // The hash covers a fixed prefix, the date from formatDate5, the city code (empty if
        // unset), the user id and the ticket id. The payload therefore differs whenever any of
        // these values differ.
        String md5Data = MD5.md5("DZGJ" + DateUtils.formatDate5()
                + SPUtils.getString("CityCode", "") + Config.getUserId() + mTicketId);
        CodeBean codeBean = new CodeBean(SPUtils.getString("CityCode", ""), Config.getUserId(), mTicketId, "0", md5Data);
        // The Gson JSON text of the bean is exactly the content encoded into the QR image.
        String ticketCode = new Gson().toJson(codeBean);
        initTicketCode(ticketCode);
    }

    @Override
    public void getQRcodeSuccess(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.getInt("stateCode") != 200) {
                return;
            }
            data = json.getString("data");
            json = new JSONObject(data);
             status = json.getInt("status");
             checkTime = json.getString("checkTime");
            // Clears the subscriptions once the check is confirmed, so the per-second queries stop
            // before the success panel is shown.
            mSubscription.clear();
            mLlCodeSuccess.setVisibility(View.GONE);
            mLlInspectTicketSuccess.setVisibility(View.VISIBLE);
            // Tells EventBus subscribers about the check by posting an EventBean with refundTicket
            // set to "1".
            EventBean eventBean=new EventBean();
            eventBean.setRefundTicket("1");
            EventBus.getDefault().post(eventBean);
            ToastUtils.showShortToast(this,"验票成功");
        } catch (Exception e) {
            mLlCodeSuccess.setVisibility(View.VISIBLE);
            mLlInspectTicketSuccess.setVisibility(View.GONE);
            ToastUtils.showShortToast(this,"验票失败");
            e.printStackTrace();
        }
    }

    @Override
    public void getQRcodeFail(String e) {
        mLlCodeSuccess.setVisibility(View.VISIBLE);
        mLlInspectTicketSuccess.setVisibility(View.GONE);
        ToastUtils.showShortToast(this,"验票失败");
    }


    @OnClick({R.id.ll_inspect_ticket, R.id.tv_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            // Refresh rebuilds the payload with the current date and user data and redraws the
            // image. It does not call getQRCode again.
            case R.id.tv_refresh:
                if (mSubscription!=null&&mSubscription.isDisposed()){
                    mSubscription.clear();
                }
                creatCode(mTicketId);
                break;
                case R.id.ll_inspect_ticket:
                    // Passes whatever status and checkTime were last received (0 and null before
                    // any success). It then finishes this screen, so going back does not return to
                    // the QR code.
                    Intent intent = new Intent(this, CustomLineDetailsActivity.class);
                    intent.putExtra("ticketInfoId",mTicketId);
                    intent.putExtra("status",status);
                    intent.putExtra("checkTime",checkTime);
                    this.startActivity(intent);
                    this.finish();
                break;
        }
    }



    /**
     * Emits first after one second and then once per second. Each tick asks the presenter to query
     * the ticket, and the answer arrives in getQRcodeSuccess or getQRcodeFail. The interval is
     * registered through addDisposable.
     */
    public void getQRCode() {
        addDisposable(Observable.interval(1, 1, TimeUnit.SECONDS)
                .compose(Transformer.switchSchedulers()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                mvpPresenter.getQRCode(mTicketId);
            }
        }));
    }

    private void initTicketCode(String ticketcode) {
    // Every call writes to the same file name, so a refresh overwrites the previous image.
    final String filePath = getFileRoot(context) + File.separator
                + "ticket_generateVirtualCode1.jpg";
        //二维码图片较大时，生成图片、保存文件的时间可能较长，因此放在新线程中
        new Thread() {
            @Override
            public void run() {
                super.run();

                // Renders a 500 by 500 image with a null fourth argument. The boolean reports
                // whether the file was produced.
                boolean isSuccess = QRCodeUtil.createQRImage(ticketcode, 500, 500, null, filePath);
                // Views may only be changed on the UI thread. The image view is also checked for
                // null before use.
                CheckInOnBusActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess && mByBusQrcode != null) {
                            mByBusQrcode.setVisibility(View.VISIBLE);
                            mLlObtainFail.setVisibility(View.GONE);
                            mByBusQrcode.setImageBitmap(BitmapFactory.decodeFile(filePath));
                        }else {
                            mByBusQrcode.setVisibility(View.GONE);
                            mLlObtainFail.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        }.start();
    }


    /**
     * Prefers the app-specific directory on external storage when it is mounted.
     * getExternalFilesDir can return null, and then the internal files directory is used.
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

}
