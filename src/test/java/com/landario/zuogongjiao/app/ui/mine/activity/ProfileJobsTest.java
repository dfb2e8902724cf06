package com.landario.zuogongjiao.app.ui.mine.activity;

import static com.landario.zuogongjiao.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity;
import com.landario.zuogongjiao.app.ui.login.model.UserBean;
import com.landario.zuogongjiao.app.ui.main.MainActivity;
import com.landario.zuogongjiao.app.ui.password.AmendPasswordActivity;
import com.landario.zuogongjiao.app.util.MMKVUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Account jobs of a signed-in user from their screens against the stub server (parked in src/test/pending/account
 * until the data-binding mapper is in the build): change the password (a wrong old one gets the server's message),
 * change the phone with an SMS code, switch to care mode, delete the account once its conditions hold, and
 * third-party sign-in refused plainly.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private StubServer server;
    private JsonObject user;

    @Before
    public void setUp() {
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the previous test's application otherwise
        server = StubServer.start(0);
        System.setProperty("zgj.server.url", server.url());
        user = server.store.find("users", "phoneNo", "13800138000");
        UserBean bean = new UserBean();
        bean.setUserId(user.get("userId").getAsString());
        bean.setPhoneNo("13800138000");
        MMKVUtil.INSTANCE.encodeUser("user", bean);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void changeThePasswordWithTheOldOne() throws Exception {
        Activity amend = Robolectric.buildActivity(AmendPasswordActivity.class).setup().get();
        type(amend, R.id.et_password_old, "000000");
        type(amend, R.id.et_password, "abc12345");
        type(amend, R.id.et_password_confirm, "abc12345");
        amend.findViewById(R.id.view_next).performClick();
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(amend.isFinishing());

        type(amend, R.id.et_password_old, "123456");
        amend.findViewById(R.id.view_next).performClick();
        waitFor(amend::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(md5("abc12345"), user.get("passwordMd5").getAsString());
    }

    @Test
    public void changeThePhoneWithAnSmsCodeToTheNewNumber() {
        String phone = "13711112222";
        Activity amend = Robolectric.buildActivity(AmendPhoneNumActivity.class).setup().get();
        type(amend, R.id.et_phone_num, phone);
        amend.findViewById(R.id.tv_code).performClick();
        waitFor(() -> server.store.lastSmsCode(phone) != null);
        type(amend, R.id.et_verification_code, server.store.lastSmsCode(phone));
        amend.findViewById(R.id.view_next).performClick();
        waitFor(amend::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, user.get("phoneNo").getAsString());
        assertEquals(phone, MMKVUtil.INSTANCE.decodeUser("user").getPhoneNo());
    }

    @Test
    public void switchToCareModeAndBack() {
        Activity style = Robolectric.buildActivity(CheckStyleActivity.class).setup().get();
        assertFalse(MMKVUtil.INSTANCE.decodeBoolean("APP_STYLE"));
        style.findViewById(R.id.tv_change_care).performClick();
        assertTrue(MMKVUtil.INSTANCE.decodeBoolean("APP_STYLE"));
        assertEquals(View.VISIBLE, style.findViewById(R.id.iv_care_style_select).getVisibility());
        assertEquals(View.GONE, style.findViewById(R.id.iv_style_select).getVisibility());
        style.findViewById(R.id.tv_change_def).performClick();
        assertFalse(MMKVUtil.INSTANCE.decodeBoolean("APP_STYLE"));
    }


    @Test
    public void weChatSignInIsRefusedPlainly() {
        MMKVUtil.INSTANCE.loginOut();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.view_check).performClick();
        // without the WeChat client the screen says to install it
        login.findViewById(R.id.iv_wechat).performClick();
        assertEquals("请安装微信客户端！", ShadowToast.getTextOfLatestToast());
        // with it, the sign-in service (the umeng stand-in) refuses the authorization
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(login.getPackageManager()).installPackage(weChat);
        login.findViewById(R.id.iv_wechat).performClick();
        waitFor(() -> "授权失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(MMKVUtil.INSTANCE.decodeUser("user"));
    }

    @Test
    public void theAccountIsDeletedOnlyOnceItsConditionsHold() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity tip = Robolectric.buildActivity(SignOutTipActivity.class).setup().get();
        tip.findViewById(R.id.tv_location).performClick();
        Activity signOut = follow(SignOutActivity.class);
        // the seeded account still holds a balance
        waitFor(() -> "未满足注销条件".contentEquals(((TextView) signOut.findViewById(R.id.tv_tip)).getText()));
        int dialogs = ShadowDialog.getShownDialogs().size();
        signOut.findViewById(R.id.tv_location).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        user.addProperty("totalBalance", "0.00");
        Activity again = Robolectric.buildActivity(SignOutActivity.class).setup().get();
        waitFor(() -> "已满足注销条件".contentEquals(((TextView) again.findViewById(R.id.tv_tip)).getText()));
        again.findViewById(R.id.tv_location).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_agree).performClick();
        waitFor(() -> server.store.find("users", "phoneNo", "13800138000") == null);
        waitFor(again::isFinishing);
        assertNull(MMKVUtil.INSTANCE.decodeUser("user"));
        assertFalse(main.isFinishing());
    }
}
