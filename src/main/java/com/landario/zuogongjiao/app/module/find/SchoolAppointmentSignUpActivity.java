/*
 * Sign-up screen for appointments: initView sets the layout, binds the title, the selector row and
 * the name and phone fields, then sets the title text. A tap on the selector row opens a
 * DriverTypeDialog with no title bar.
 */
package com.landario.zuogongjiao.app.module.find;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.view.dialog.DriverTypeDialog;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

public class SchoolAppointmentSignUpActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_bus_title)
    TextView mTvBusTitle;
    @BindView(R.id.appointment_re_select)
    RelativeLayout mAppointmentReSelect;
    @BindView(R.id.appointment_edt_name)
    EditText mAppointmentEdtName;
    @BindView(R.id.appointment_edt_phone)
    EditText mAppointmentEdtPhone;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_appointment_sign_up);
        ButterKnife.bind(this);
        mTvBusTitle.setText("预约报名");
    }


    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * Called through the debounced listeners that SchoolAppointmentSignUpActivity_ViewBinding
     * attaches for both of these ids.
     */
    @OnClick({R.id.appointment_re_select, R.id.appointment_tv_sign_up})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.appointment_re_select:
                DriverTypeDialog dialog = new DriverTypeDialog(this, R.style.Translucent_NoTitle);
                // This must come before show, since a window feature cannot be requested after the
                // dialog's content has been created.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                break;
            case R.id.appointment_tv_sign_up:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
