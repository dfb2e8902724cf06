/*
 * Drives the account screens through their taps and typed fields against a stub server started
 * fresh for each test, then checks toasts, dialogs, started intents, the user kept in MMKV and the
 * rows in the server's store. setUp seeds MMKV with first-run flags and a selected city before any
 * screen is built, so each test starts signed out on a known city. Codes the server issues, both
 * SMS and picture codes, are read back from its store and typed in as a user would. Where the app
 * works off the main thread, the test waits on a condition instead of asserting at once.
 */
package com.landario.zuogongjiao.app.ui.login.activity;

import static com.landario.zuogongjiao.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.citys.CityBean;
import com.landario.zuogongjiao.app.ui.citys.CitySelectActivity;
import com.landario.zuogongjiao.app.ui.login.model.UserBean;
import com.landario.zuogongjiao.app.ui.main.MainActivity;
import com.landario.zuogongjiao.app.ui.mine.activity.PersonalInformationActivity;
import com.landario.zuogongjiao.app.ui.password.ForgetPasswordActivity;
import com.landario.zuogongjiao.app.ui.password.SetPasswordActivity;
import com.landario.zuogongjiao.app.ui.register.RegisterActivity;
import com.landario.zuogongjiao.app.util.MMKVUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * Account jobs from their screens against the stub server: register a new phone, log out, log in with its password
 * and see it on the Mine tab; an SMS-code login shows its tips; a third-party account is bound to a phone; a wrong
 * password shows the server's message; an expired token (9999) opens login; a forgotten password is replaced; a
 * city is picked from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Replaced in each setUp and stopped in tearDown, so no test sees another's users, codes or
     * tokens.
     */
    private StubServer server;

    @Before
    public void setUp() {
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the previous test's application otherwise
        // A new server per test keeps its store at the seeded state.
        server = StubServer.start(0);
        // Set before any screen is built, so the screens' requests go to this test's server.
        System.setProperty("zgj.server.url", server.url());
        // The city name comes from the server's own seeded row, so the selected city matches the
        // list the server serves.
        JsonObject city = server.store.find("cities", "cityCode", "130400");
        CityBean selected = new CityBean();
        selected.setCityCode("130400");
        selected.setCityName(city.get("cityName").getAsString());
        // These MMKV entries are written before any activity starts, so every screen built in a
        // test reads them at creation.
        MMKVUtil.INSTANCE.encode("APP_GUIDE", true);
        MMKVUtil.INSTANCE.encode("PRIVACY_READ", true);
        MMKVUtil.INSTANCE.encodeSelectCity("SELECT_CITY", selected);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registerLogOutLogInWithThePasswordAndSeeThePhoneOnTheMineTab() {
        String phone = "13912345678";
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_register));
        Activity register = follow(RegisterActivity.class);

        type(register, R.id.et_phone, phone);
        tap(register.findViewById(R.id.tv_code));
        // The SMS request runs in the background, so the code is read only once the store holds
        // one for this phone.
        waitFor(() -> server.store.lastSmsCode(phone) != null);
        type(register, R.id.et_verification_code, server.store.lastSmsCode(phone));
        type(register, R.id.et_password, "abc12345");
        type(register, R.id.et_password_confirm, "abc12345");
        // The agreement box must be ticked before the submit button is tapped.
        tap(register.findViewById(R.id.view_check));
        tap(register.findViewById(R.id.tv_login));
        // Registration only counts once the register screen closes itself; the toast and the
        // stored user are checked after that.
        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, MMKVUtil.INSTANCE.decodeUser("user").getPhoneNo());

        // log out: Mine tab → head image → personal information → log out → confirm
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.view_mine));
        // The Mine tab masks the middle four digits of the phone: 13912345678 shows as
        // 139****5678.
        waitFor(() -> "139****5678".contentEquals(((TextView) main.findViewById(R.id.tv_un_login)).getText()));
        tap(main.findViewById(R.id.iv_user_head));
        Activity person = follow(PersonalInformationActivity.class);
        tap(person.findViewById(R.id.view_exit_login));
        // Logging out asks for confirmation in a dialog, which has to be showing before its
        // confirm view can be tapped.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.view_confirm));
        waitFor(person::isFinishing);
        // A null user in MMKV is the signed-out state the next login starts from.
        assertNull(MMKVUtil.INSTANCE.decodeUser("user"));

        // log in again with the password (and the picture code the server drew)
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Opening login requests a picture code; the test waits until the store holds it before
        // typing it.
        waitFor(() -> server.store.lastCaptcha("") != null);
        type(again, R.id.et_phone, phone);
        type(again, R.id.et_password, "abc12345");
        type(again, R.id.et_verification_code, server.store.lastCaptcha(""));
        tap(again.findViewById(R.id.view_check));
        tap(again.findViewById(R.id.tv_login));
        waitFor(again::isFinishing);

        Activity main2 = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main2.findViewById(R.id.view_mine));
        // Signing in again makes the same masked number show, so the password set at registration
        // works.
        waitFor(() -> "139****5678".contentEquals(((TextView) main2.findViewById(R.id.tv_un_login)).getText()));
    }

    @Test
    public void anSmsCodeLoginShowsItsTipsAndConfirmingClosesLogin() {
        String phone = "13800138000";
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the screen from password to SMS-code login, which uses the same phone and code
        // fields.
        tap(login.findViewById(R.id.tv_message_login));
        type(login, R.id.et_phone, phone);
        tap(login.findViewById(R.id.tv_code));
        waitFor(() -> server.store.lastSmsCode(phone) != null);
        type(login, R.id.et_verification_code, server.store.lastSmsCode(phone));
        tap(login.findViewById(R.id.view_check));
        tap(login.findViewById(R.id.tv_login));
        // A successful SMS login shows a tips dialog; the check waits until a dialog exists and
        // holds a view with the confirm text.
        waitFor(login, () -> ShadowDialog.getLatestDialog() != null && find(dialogRoot(), "确定") != null);
        // On failure the message lists every text in the dialog.
        assertTrue(texts(dialogRoot()).toString(), texts(dialogRoot()).contains(login.getString(R.string.tv_login_tips)));
        tap(dialogRoot().findViewById(R.id.view_confirm));
        waitFor(login::isFinishing);
        // The user is stored only after the tips are confirmed and login closes.
        assertEquals(phone, MMKVUtil.INSTANCE.decodeUser("user").getPhoneNo());
    }

    @Test
    public void aThirdPartyAccountIsBoundToAPhoneOnceTheAgreementIsTicked() {
        String phone = "13800138000";
        // The extras stand in for a third-party sign-in result; the key spelling "loginTye" is
        // what the screen reads.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("openid", "wx-openid-1").putExtra("loginTye", "1").putExtra("iconURL", "");
        Activity bind = Robolectric.buildActivity(BindPhoneActivity.class, i).setup().get();
        type(bind, R.id.et_phone, phone);
        tap(bind.findViewById(R.id.tv_code));
        waitFor(() -> server.store.lastSmsCode(phone) != null);
        type(bind, R.id.et_verification_code, server.store.lastSmsCode(phone));
        // The agreement line must be visible before its box is ticked.
        visible(find(root(bind), "我已阅读并同意"));
        tap(bind.findViewById(R.id.cb_agree));
        tap(bind.findViewById(R.id.view_next));
        waitFor(bind::isFinishing);
        // The server records the binding as login type and openid joined by a colon.
        assertTrue(server.store.find("users", "phoneNo", phone).getAsJsonArray("thirdCodes").toString().contains("1:wx-openid-1"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> server.store.lastCaptcha("") != null);
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_password, "654321");
        type(login, R.id.et_verification_code, server.store.lastCaptcha(""));
        tap(login.findViewById(R.id.view_check));
        tap(login.findViewById(R.id.tv_login));
        // The wrong password is refused by the server, whose message becomes the toast.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Login stays open and no user is stored after a refused attempt.
        assertFalse(login.isFinishing());
        assertNull(MMKVUtil.INSTANCE.decodeUser("user"));
    }

    @Test
    public void anExpiredTokenOpensLoginWithTheServersMessage() {
        // A stored user with a token the server never issued makes any signed-in request come back
        // expired.
        UserBean user = new UserBean();
        user.setUserId("10001");
        user.setPhoneNo("13800138000");
        MMKVUtil.INSTANCE.encodeUser("user", user);
        MMKVUtil.INSTANCE.encode("accessToken", "a-token-the-server-never-gave");

        // the profile screen asks which accounts are bound; the server answers 9999
        Robolectric.buildActivity(PersonalInformationActivity.class).setup();
        // The started login intent carries the server's message under "errMsg".
        Intent next = nextStarted(LoginActivity.class);
        assertEquals("登录已过期，请重新登录", next.getStringExtra("errMsg"));
        // Building login from that intent shows the message as a toast, and the stale user is
        // already gone.
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(MMKVUtil.INSTANCE.decodeUser("user"));
        assertNotNull(login.findViewById(R.id.et_phone));
    }



    @Test
    public void aForgottenPasswordIsReplacedWithTheSmsCode() throws Exception {
        String phone = "13800138000";
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_forget_password));
        Activity forget = follow(ForgetPasswordActivity.class);
        type(forget, R.id.et_phone, phone);
        tap(forget.findViewById(R.id.tv_code));
        waitFor(() -> server.store.lastSmsCode(phone) != null);
        type(forget, R.id.et_verification_code, server.store.lastSmsCode(phone));
        tap(forget.findViewById(R.id.view_next));
        Activity set = follow(SetPasswordActivity.class);

        type(set, R.id.et_password, "new123");
        // Mismatched passwords are caught on the screen itself, so the toast is checked at once
        // with no wait.
        type(set, R.id.et_password_confirm, "new124");
        tap(set.findViewById(R.id.view_next));
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());

        type(set, R.id.et_password_confirm, "new123");
        // the button ignores a second tap within 500 ms of the wall clock (System.currentTimeMillis)
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Thread.sleep(600);
        tap(set.findViewById(R.id.view_next));
        // A successful reset sends the user back to login and closes the set-password screen.
        nextStarted(LoginActivity.class);
        assertTrue(set.isFinishing());
        // The server keeps the password only as its MD5.
        assertEquals(md5("new123"), server.store.find("users", "phoneNo", phone).get("passwordMd5").getAsString());
    }

    @Test
    public void aCityIsSearchedAndPicked() {
        Activity cities = Robolectric.buildActivity(CitySelectActivity.class).setup().get();
        View root = cities.getWindow().getDecorView();
        // The current city shown is the one stored under SELECT_CITY in setUp.
        assertEquals("邯郸市", ((TextView) cities.findViewById(R.id.tv_current_name)).getText().toString());
        waitFor(() -> find(root, "石家庄市") != null);
        assertNull(find(root, "邢台市")); // not open

        // Typing one character filters the list down to cities whose names contain it.
        type(cities, R.id.et_search, "石");
        waitFor(() -> find(root, "石家庄市") != null);
        tap(find(root, "石家庄市")); // a search row takes the tap on its name
        assertTrue(cities.isFinishing());
        // Picking a city closes the screen and replaces the selected city in MMKV with the picked
        // one's code.
        assertEquals("130100", MMKVUtil.INSTANCE.decodeSelectCity("SELECT_CITY").getCityCode());
    }
}
