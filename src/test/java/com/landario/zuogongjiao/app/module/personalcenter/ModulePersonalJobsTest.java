/*
 * Drives the account, settings, feedback, message, evaluation and customer-service screens under
 * Robolectric against a StubServer started fresh before every test, whose in-memory store the
 * tests seed and read back. A test opens a screen by building its activity or hosting a fragment,
 * types into and taps its views, follows the intents it starts, and then checks the UI and the
 * rows the app wrote to the store. The app reaches the server through the zgj.server.url system
 * property, which the failure tests point at a port with nothing listening and then restore.
 * Signing in skips the login screens: signIn writes the session into LoginSpUtils and
 * BaseApplication.accessToken directly, and setUp and tearDown clear that token again.
 */
package com.landario.zuogongjiao.app.module.personalcenter;

import static com.landario.zuogongjiao.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.landario.zuogongjiao.app.common.view.RatingBar;
import com.landario.zuogongjiao.app.module.customerservice.fragment.DirverEvaluateFragment;
import com.landario.zuogongjiao.app.module.customerservice.activity.TripTrajectoryActivity;
import com.landario.zuogongjiao.app.factory.FragmentsFactory;
import com.landario.zuogongjiao.app.bean.MineTripBean;
import com.landario.zuogongjiao.app.module.evaluate.EvaluateActivity;
import com.landario.zuogongjiao.app.module.evaluate.EvaluateMoreActivity;
import com.landario.zuogongjiao.app.module.message.MessageActivity;
import com.landario.zuogongjiao.app.module.message.MessageActivityDetailActivity;
import com.landario.zuogongjiao.app.module.message.MessageEvaluateListDetailActivity;
import com.landario.zuogongjiao.app.module.personalcenter.feedback.FeedbackRecordActivity;
import com.landario.zuogongjiao.app.module.personalcenter.feedback.FeedbackSuggestionActivity;
import com.landario.zuogongjiao.app.module.personalcenter.feedback.FeedbackSuggestionCommitActivity;
import com.landario.zuogongjiao.app.module.personalcenter.feedback.SelectPictureActivity;
import com.landario.zuogongjiao.app.module.mine.fragment.MineFragment;
import com.landario.zuogongjiao.app.module.personalcenter.setting.AboutActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.ChooseHeadDialog;
import com.landario.zuogongjiao.app.module.personalcenter.setting.HeadImageActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.SettingsActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.BaseApplication;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.landario.zuogongjiao.app.module.personalcenter.setting.LoginActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.MessageLoginActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.ModifyPasswordActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.PasswordBackActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.PasswordSetActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.PersonalDataActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.PhoneChangeActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.RegistActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.SexActivity;
import com.landario.zuogongjiao.app.module.personalcenter.setting.UserNameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * The older Java account, settings, feedback, message and customer-service screens
 * (module/personalcenter, module/message, module/customerservice), each started by intent against
 * the stub server: log in with the password and with an SMS code, register, find / set / change
 * the password, bind / change the phone, personal data, settings and about, feedback with
 * pictures and its records, messages and their details, customer service.
 */
@RunWith(RobolectricTestRunner.class)
public class ModulePersonalJobsTest {
    /** The seeded user. */
    private static final String PHONE = "13800138000";
    /**
     * The seeded user's password, typed only at the second, successful login attempt.
     */
    private static final String PASSWORD = "123456";

    /**
     * A new stub server per test; tests insert into and query its store directly (users, sessions,
     * suggestions, feedbacks, evaluations) rather than through the app.
     */
    private StubServer server;

    /**
     * Glide is torn down first, then the server is started and its URL published through
     * zgj.server.url, which the app reads for its requests; a city code goes into SPUtils, and the
     * token is cleared so no test starts signed in unless it calls signIn.
     */
    @Before
    public void setUp() {
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the previous test's application otherwise
        server = StubServer.start(0);
        System.setProperty("zgj.server.url", server.url());
        SPUtils.putString("CityCode", "130400");
        BaseApplication.accessToken = "";
    }

    /**
     * BaseApplication.accessToken is static and outlives the test, so it is cleared here too; the
     * property keeps pointing at the stopped server until the next setUp replaces it.
     */
    @After
    public void tearDown() {
        BaseApplication.accessToken = "";
        server.stop();
    }

    /**
     * Starts from the mine tab's entry text rather than building LoginActivity, so the intent that
     * tab starts is covered too. A wrong password must leave Config.getUserId() empty and show the
     * server's error toast; the same screen then accepts the right password, finishes, stores the
     * user's id, and leaves in LoginSpUtils a token the server holds as an open session.
     */
    @Test
    public void logInFromTheMineTabWithThePasswordAfterAWrongOne() throws Exception {
        tap(find(root(mineTab()), "注册/登录"));
        Activity login = follow(LoginActivity.class);
        // The login screen asks the server for a captcha by itself; the test waits until one has
        // been issued and types it back into et_code.
        waitFor(() -> server.store.lastCaptcha("") != null);
        type(login, R.id.et_phone_number, PHONE);
        type(login, R.id.password_et, "wrong999");
        type(login, R.id.et_code, server.store.lastCaptcha(""));
        tap(login.findViewById(R.id.login_rules));
        tap(login.findViewById(R.id.tv_login));
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", Config.getUserId());

        type(login, R.id.password_et, PASSWORD);
        tap(login.findViewById(R.id.tv_login));
        waitFor(login::isFinishing);
        JsonObject u = server.store.find("users", "phoneNo", PHONE);
        assertEquals(u.get("userId").getAsString(), Config.getUserId());
        // The saved token must be a key of the server's sessions map, so a token that the server
        // never handed out fails here.
        assertTrue(server.store.sessions.containsKey(LoginSpUtils.getString("accessToken", "")));
    }

    /**
     * The SMS route: the code the stub server recorded for the phone is read from its store and
     * typed, as a user would copy it from the message. Success shows both as the stored user id
     * and as a dialog, and the screen is finishing once the dialog's button is tapped.
     */
    @Test
    public void logInWithAnSmsCodeFromTheLoginScreen() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(find(root(login), "验证码登录"));
        Activity sms = follow(MessageLoginActivity.class);
        type(sms, R.id.et_phone_number, PHONE);
        tap(sms.findViewById(R.id.tv_verify));            // the number is checked, then the code is sent
        waitFor(() -> server.store.lastSmsCode(PHONE) != null);
        type(sms, R.id.et_verify_code, server.store.lastSmsCode(PHONE));
        tap(find(root(sms), "登录"));
        waitFor(() -> !Config.getUserId().isEmpty());
        assertEquals(server.store.find("users", "phoneNo", PHONE).get("userId").getAsString(), Config.getUserId());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(dialogRoot(), "登录成功") != null);
        tap(find(dialogRoot(), "我知道了"));
        assertTrue(sms.isFinishing());
    }

    /**
     * Registers 13912345678, which is not seeded; afterwards the store must hold a new user whose
     * passwordMd5 equals md5 of the typed password and whose userId is the one the app now keeps,
     * so registering also signs the user in.
     */
    @Test
    public void registerANewPhoneFromTheLoginScreen() throws Exception {
        String phone = "13912345678";
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(find(root(login), "短信注册"));
        Activity register = follow(RegistActivity.class);
        type(register, R.id.et_phone_number, phone);
        tap(register.findViewById(R.id.tv_verify));
        waitFor(() -> server.store.lastSmsCode(phone) != null);
        type(register, R.id.et_verify_code, server.store.lastSmsCode(phone));
        type(register, R.id.password_et, "abc12345");
        type(register, R.id.confirm_password_et, "abc12345");
        tap(register.findViewById(R.id.login_rules));
        tap(find(root(register), "注册"));
        waitFor(register::isFinishing);

        JsonObject u = server.store.find("users", "phoneNo", phone);
        assertNotNull(u);
        assertEquals(md5("abc12345"), u.get("passwordMd5").getAsString());
        assertEquals(u.get("userId").getAsString(), Config.getUserId());
    }

    @Test
    public void findThePasswordBackWithAnSmsCodeThenChangeIt() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(find(root(login), "忘记密码"));
        Activity back = follow(PasswordBackActivity.class);
        type(back, R.id.phone_et, PHONE);            // 11 digits: the screen asks whether the phone is registered
        // The code button is tapped again on every poll until the server has a code for PHONE, so
        // a tap that lands before the registration check has answered does not leave the wait
        // stuck.
        waitFor(() -> {
            tap(back.findViewById(R.id.code_bt));
            return server.store.lastSmsCode(PHONE) != null;
        });
        type(back, R.id.code_et, server.store.lastSmsCode(PHONE));
        tap(back.findViewById(R.id.ok_bt));
        // A correct code on ok_bt leads to PasswordSetActivity, where one new password field is
        // enough to save.
        Activity set = follow(PasswordSetActivity.class);
        type(set, R.id.password_et, "newpass1");
        tap(set.findViewById(R.id.ok_bt));
        waitFor(set::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject u = server.store.find("users", "phoneNo", PHONE);
        assertEquals(md5("newpass1"), u.get("passwordMd5").getAsString());

        // signed in, the password is changed with the old one
        signIn(PHONE);
        // ModifyPasswordActivity needs the current password, which the step above made newpass1,
        // plus a matching confirmation of the new one.
        Activity change = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(change, R.id.et_old_password, "newpass1");
        type(change, R.id.et_new_password, "third333");
        type(change, R.id.et_confirm_new_password, "third333");
        tap(change.findViewById(R.id.bt_save));
        waitFor(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // u was fetched before the change and is not looked up again; the assertion depends on
        // find handing back the stored record itself, so it shows the new passwordMd5.
        assertEquals(md5("third333"), u.get("passwordMd5").getAsString());
    }

    /**
     * The code goes to the new number, not the old one, so it is read back under fresh; afterwards
     * the store has a user under the new phone and the app's saved phoneNo follows it.
     */
    @Test
    public void changeThePhoneWithACodeSentToTheNewOne() {
        signIn(PHONE);
        String fresh = "13700001111";
        // The settings screen is built only to tap phone_layout; PhoneChangeActivity is then taken
        // from the intent it starts.
        tap(Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.phone_layout));
        Activity change = follow(PhoneChangeActivity.class);
        type(change, R.id.phone_new_et, fresh);
        tap(change.findViewById(R.id.code_bt));
        waitFor(() -> server.store.lastSmsCode(fresh) != null);
        type(change, R.id.code_et, server.store.lastSmsCode(fresh));
        tap(change.findViewById(R.id.ok_bt));
        waitFor(change::isFinishing);

        assertNotNull(server.store.find("users", "phoneNo", fresh));
        assertEquals(fresh, LoginSpUtils.getString("phoneNo", ""));
    }


    /**
     * Edits three fields of the personal data screen opened from the mine tab's picture, each
     * checked on the server's user record rather than on screen. Name and sex are sent when their
     * screens are left through back_btn, choosing woman storing sex as "0".
     */
    @Test
    public void editTheNameSexAndHeadImageFromThePersonalData() throws Exception {
        String id = signIn(PHONE);
        tap(mineTab().findViewById(R.id.mine_user_image));
        Activity data = follow(PersonalDataActivity.class);
        tap(data.findViewById(R.id.rl_user_name));
        Activity name = follow(UserNameActivity.class);
        type(name, R.id.et_user_name, "小坐");
        tap(name.findViewById(R.id.back_btn));
        JsonObject u = server.store.find("users", "userId", id);
        // u is the live stored record, so this wait sees the update the app sends once the name
        // screen is left.
        waitFor(() -> "小坐".equals(u.get("userName").getAsString()));
        ShadowLooper.idleMainLooper();               // ButterKnife takes taps again a frame after the last one

        tap(data.findViewById(R.id.rl_user_sex));
        Activity sex = follow(SexActivity.class);
        tap(sex.findViewById(R.id.rl_woman));
        ShadowLooper.idleMainLooper();               // the next tap comes in a later frame (ButterKnife drops it otherwise)
        tap(sex.findViewById(R.id.back_btn));
        waitFor(() -> "0".equals(u.get("sex").getAsString()));

        // a new head image: chosen in the head dialog, uploaded, set as the user's icon
        tap(data.findViewById(R.id.image_head));
        Activity head = follow(HeadImageActivity.class);
        tap(head.findViewById(R.id.map_btn));
        // The head screen starts ChooseHeadDialog for a result; the test answers that request
        // itself with the file URI of a fresh picture, as the dialog would.
        ShadowActivity.IntentForResult choose = shadowOf(head).getNextStartedActivityForResult();
        assertEquals(ChooseHeadDialog.class.getName(), choose.intent.getComponent().getClassName());
        shadowOf(head).receiveResult(choose.intent, Activity.RESULT_OK, new Intent().putExtra("uri", picture().toURI().toString()));
        // (showing the local file afterwards fails under Robolectric: its image decoder opens no file URI)
        waitFor(() -> ShadowToast.showedToast("上传图片成功"));
        // The uploaded icon must be a URL on this stub server under /uploads/, and the same URL
        // must be kept locally as profile_image_url.
        String icon = u.get("headImg").getAsString();
        assertTrue(icon, icon.startsWith(server.url()) && icon.contains("/uploads/"));
        assertEquals(icon, LoginSpUtils.getString("profile_image_url", ""));
    }

    /**
     * Account values reach the settings screen from the server after it opens, so they are waited
     * for. The phone is shown masked: 13800138000 keeps its first three and last four digits,
     * giving 138****8000. Signing out clears the user id but keeps phoneNo for the next login.
     */
    @Test
    public void theSettingsShowTheAccountTheAboutPageTheVersionThenSignOut() throws Exception {
        signIn(PHONE);
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        waitFor(() -> "修改".contentEquals(text(settings, R.id.password_tv)) && "未绑定".contentEquals(text(settings, R.id.wechar_tv)));
        assertEquals("138****8000", text(settings, R.id.phone_tv));

        tap(settings.findViewById(R.id.about_bus_layout));
        Activity about = follow(AboutActivity.class);
        // versionName is read from the package manager at run time, so the expected V-prefixed
        // text follows whatever version the build sets.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("V" + version, text(about, R.id.version_tv));
        tap(about.findViewById(R.id.about_test_new));
        assertEquals("当前版本已经是最新的坐公交", ShadowToast.getTextOfLatestToast());
        tap(find(root(about), "服务条款"));
        // The clause screen must show its title text; the other two links only need to start their
        // activities.
        visible(find(root(follow(com.landario.zuogongjiao.app.module.personalcenter.setting.ServeClauseActivity.class)), "服务条款"));
        tap(find(root(about), "软件支持"));
        nextStarted(com.landario.zuogongjiao.app.ui.mine.activity.SoftwareSupportActivity.class);
        tap(find(root(about), "隐私政策"));
        nextStarted(com.landario.zuogongjiao.app.ui.splash.activity.PrivacyPolicyActivity.class);

        // Sign-out goes through a confirmation dialog; its button finishes the settings screen.
        tap(settings.findViewById(R.id.settings_loginout_tv));
        tap(find(dialogRoot(), "退出登录"));
        assertTrue(settings.isFinishing());
        assertEquals("", Config.getUserId());
        assertEquals(PHONE, LoginSpUtils.getString("phoneNo", ""));
    }

    /**
     * The default style is already in use, so choosing it only toasts; choosing the new style
     * opens HomeActivity and records homeType "1" both on the server's user and in SPUtils under
     * home_type.
     */
    @Test
    public void theHomeScreenIsSwitchedFromTheSettings() {
        String id = signIn(PHONE);
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        tap(find(root(settings), "切换首页"));
        Activity change = follow(com.landario.zuogongjiao.app.module.personalcenter.setting.ChageHomeActivity.class);
        tap(find(root(change), "默认首页"));
        assertEquals("当前已是默认风格", ShadowToast.getTextOfLatestToast());
        tap(find(root(change), "新版首页"));
        nextStarted(com.landario.zuogongjiao.app.module.bus.regularbus.activity.HomeActivity.class);
        assertEquals("1", server.store.find("users", "userId", id).get("homeType").getAsString());
        assertEquals("1", SPUtils.getString("home_type", ""));
    }

    /**
     * Storage permission is granted first for the picture. The records screen is kept through its
     * ActivityController so it can be paused and stopped while the commit screen covers it, and
     * later restarted and resumed, at which point it shows the new topic.
     */
    @Test
    public void aSuggestionWithAPictureIsSentAndReadBackFromTheRecords() throws Exception {
        String id = signIn(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<FeedbackRecordActivity> shown = Robolectric.buildActivity(FeedbackRecordActivity.class).setup();
        Activity records = shown.get();
        // No suggestion is stored for this user yet; the wait for this view makes sure the records
        // screen has finished its first load.
        waitFor(() -> records.findViewById(R.id.opinion_ll_nobusstation).getVisibility() == View.VISIBLE);
        tap(records.findViewById(R.id.map_btn));
        shown.pause().stop();

        Activity commit = follow(FeedbackSuggestionCommitActivity.class);
        type(commit, R.id.suggestion_edt_sugges, "希望增加夜班车");
        GridView grid = commit.findViewById(R.id.gridview);
        // The grid only has children after a frame; child 0 is the add-picture cell while no
        // picture has been chosen.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame: the grid lays out its add cell
        tap(find(grid.getChildAt(0), "添加图片"));
        ShadowActivity.IntentForResult pick = shadowOf(commit).getNextStartedActivityForResult();
        assertEquals(SelectPictureActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture().getAbsolutePath());
        // The result carries the chosen paths as a string list under intent_selected_picture, as
        // SelectPictureActivity hands them over.
        shadowOf(commit).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("intent_selected_picture", chosen).putExtra("isPhoto", true));
        tap(commit.findViewById(R.id.suggestion_tv_commit));
        waitFor(commit::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());

        // The stored suggestion is keyed by the lowercase userid field, and attachpaths must point
        // under /uploads/, so the picture was uploaded before the suggestion was saved.
        JsonObject stored = server.store.find("suggestions", "userid", id);
        assertEquals("希望增加夜班车", stored.get("content").getAsString());
        assertTrue(stored.get("attachpaths").getAsString().contains("/uploads/"));

        // back on the records, the topic is listed and opens its conversation with the picture
        shown.restart().resume();
        waitFor(() -> find(records.getWindow().getDecorView(), "希望增加夜班车") != null);
        ListView list = records.findViewById(R.id.opinion_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity chat = follow(FeedbackSuggestionActivity.class);
        RecyclerView rows = chat.findViewById(R.id.suggestion_chat_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);   // the text and the picture, the newest shown
        // The newest row is the last laid-out child, and its own-side picture view must be
        // visible.
        assertEquals(View.VISIBLE, rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.chatlist_picture_me).getVisibility());
        // RecyclerView lays out only the rows in view, so the text row is searched for after
        // scrolling back to position 0.
        rows.scrollToPosition(0);
        waitFor(() -> find(rows, "希望增加夜班车") != null);
    }

    /**
     * After a send fails with a picture attached, removing that picture and sending again must
     * store the suggestion with an empty attachpaths, so nothing from the failed attempt is
     * carried along.
     */
    @Test
    public void aPictureTakenOffAfterAFailedSendIsNotSentWithTheText() throws Exception {
        String id = signIn(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity commit = Robolectric.buildActivity(FeedbackSuggestionCommitActivity.class).setup().get();
        type(commit, R.id.suggestion_edt_sugges, "希望增加夜班车");
        GridView grid = commit.findViewById(R.id.gridview);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        tap(find(grid.getChildAt(0), "添加图片"));
        ShadowActivity.IntentForResult pick = shadowOf(commit).getNextStartedActivityForResult();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture().getAbsolutePath());
        shadowOf(commit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("intent_selected_picture", chosen));

        // the first send finds no server (the network is gone for a moment)
        int closed;
        // A socket is bound to a free port and closed at once, leaving an address with nothing
        // listening, so the next request cannot connect.
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty("zgj.server.url", "http://127.0.0.1:" + closed + "/");
        tap(commit.findViewById(R.id.suggestion_tv_commit));
        // The failure surfaces as the timeout_net string; the real server is put back only after
        // it, so only the first send is affected.
        waitFor(() -> commit.getString(R.string.timeout_net).equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("zgj.server.url", server.url());

        // the picture is taken off and the text sent alone
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        tap(grid.getChildAt(0).findViewById(R.id.child_delete));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        tap(commit.findViewById(R.id.suggestion_tv_commit));
        waitFor(commit::isFinishing);
        assertEquals("", server.store.find("suggestions", "userid", id).get("attachpaths").getAsString());
    }

    /**
     * The notice starts unread, with view_read visible on its row. Opening it shows title and
     * content, records a read for this user on the server and hides the marker on that same row; a
     * fresh MessageActivity then shows it read, as reported by the server.
     */
    @Test
    public void aNoticeOpensItsDetailsAndIsReadThen() {
        String id = signIn(PHONE);
        Activity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        String notice = "端午节期间2路公交临时绕行陵园路，请乘客留意。";
        waitFor(() -> find(messages.getWindow().getDecorView(), notice) != null);
        // itemOf climbs from the matched text to its list row, so the marker is read from the row
        // holding this notice.
        View row = itemOf(find(messages.getWindow().getDecorView(), notice));
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_read).getVisibility());
        tap(row);

        Activity details = follow(MessageActivityDetailActivity.class);
        assertEquals("平台公告", text(details, R.id.message_title));
        waitFor(() -> notice.contentEquals(text(details, R.id.message_content)));
        // The read is checked on the server's messageReads table, matched by this user's id and
        // message id "2".
        waitFor(() -> !server.store.where("messageReads", x -> id.equals(x.get("userId").getAsString())
                && "2".equals(x.get("id").getAsString())).isEmpty());
        assertEquals(View.GONE, row.findViewById(R.id.view_read).getVisibility());

        // opened again, the list has it read from the server
        Activity again = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitFor(() -> find(again.getWindow().getDecorView(), notice) != null);
        assertEquals(View.GONE, itemOf(find(again.getWindow().getDecorView(), notice)).findViewById(R.id.view_read).getVisibility());
    }

    /**
     * A report is put straight into the feedbacks table with id 7777 and this user's numeric id.
     * The feedback tab is opened, the pager settled so its page is laid out, and the report
     * opened; a reply sent from its details must be stored in feedbackComments.
     */
    @Test
    public void aProblemReportIsOpenedFromTheMessagesAndAnswered() {
        String id = signIn(PHONE);
        // the user's problem report as api/userFeedbackProblem/insert stores it
        server.store.insert("feedbacks", stubserver.Store.obj("id", 7777L, "user_id", Integer.parseInt(id), "phoneNo", PHONE,
                "user_name", "张三", "content", "后排座位很脏", "problems", "车内卫生", "tag_id", 1, "tag_desciption", "车辆问题",
                "image_url", "", "citycode", "130400", "create_time", stubserver.Store.now(), "handle_state", 0));
        Activity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        tap(messages.findViewById(R.id.message_feedback));
        // The pager scrolls to the feedback page over frames the test host never draws; settle
        // draws them until the page sits in place.
        settle(messages, R.id.custom_viewpager);
        waitFor(messages, "后排座位很脏");
        tap(find(root(messages), "后排座位很脏"));
        Activity details = follow(com.landario.zuogongjiao.app.module.message.FeedbackDetailsActivity.class);
        waitFor(details, "后排座位很脏");
        tap(find(root(details), "提交"));
        type(details, R.id.suggestion_edt_content, "请尽快处理");
        tap(find(root(details), "发送"));
        waitFor(() -> !server.store.where("feedbackComments", c -> "请尽快处理".equals(c.get("comment").getAsString())).isEmpty());
        // The first feedbackComments row must point at the seeded report through problem_id 7777.
        assertEquals(7777L, server.store.table("feedbackComments").get(0).get("problem_id").getAsLong());
    }

    /**
     * The feedback list is first requested with the server unreachable, so its page shows the
     * empty placeholder carrying the timeout_net text; with the server back, a tap on message_null
     * must request the list again and show the seeded report.
     */
    @Test
    public void aTapOnTheFeedbackPlaceholderAfterAFailedLoadLoadsTheReportsAgain() throws Exception {
        String id = signIn(PHONE);
        server.store.insert("feedbacks", stubserver.Store.obj("id", 7777L, "user_id", Integer.parseInt(id), "phoneNo", PHONE,
                "user_name", "张三", "content", "后排座位很脏", "problems", "车内卫生", "tag_id", 1, "tag_desciption", "车辆问题",
                "image_url", "", "citycode", "130400", "create_time", stubserver.Store.now(), "handle_state", 0));
        // the list is first asked for while the server can't be reached
        int closed;
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty("zgj.server.url", "http://127.0.0.1:" + closed + "/");
        FragmentActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        tap(messages.findViewById(R.id.message_feedback));
        settle(messages, R.id.custom_viewpager);
        View page = null;
        // If no MessageFeedbackFragment is found, page stays null and the wait below fails on it.
        for (Fragment f : messages.getSupportFragmentManager().getFragments())
            if (f instanceof com.landario.zuogongjiao.app.module.message.MessageFeedbackFragment) page = f.getView();
        // page is reassigned in the loop, so it is copied into placeholder, which the lambda below
        // can capture as effectively final.
        View placeholder = page;
        waitFor(messages, () -> messages.getString(R.string.timeout_net).contentEquals(((TextView) placeholder.findViewById(R.id.null_tv_info)).getText()));
        System.setProperty("zgj.server.url", server.url());

        tap(placeholder.findViewById(R.id.message_null));
        waitFor(messages, "后排座位很脏");
    }

    /**
     * The evaluation and its reply are built as plain JSON and inserted, readState 0 making the
     * row start unread. The evaluations tab prefixes the reply with 回复我： and the star text with
     * 我的评价：; opening the row must set readState to 1 on the server and hide the row's point.
     */
    @Test
    public void anEvaluationReplyIsListedOnTheEvaluationsTabAndReadInItsDetails() {
        String id = signIn(PHONE);
        // the user's ride evaluation as api/evaluation/create stores it, and the staff's reply (the back office is not rebuilt)
        JsonObject label = new JsonObject();
        label.addProperty("selectLabelId", "106");
        label.addProperty("selectLabelName", "司机服务热情");
        com.google.gson.JsonArray labels = new com.google.gson.JsonArray();
        labels.add(label);
        JsonObject e = new JsonObject();
        // Each pair is a field name and its string value; star, readState and labels are added
        // afterwards because they are a number, a number and an array.
        for (String[] f : new String[][]{{"id", "7001"}, {"userId", id}, {"routeName", "1路"}, {"direction", "0"}, {"endStation", "东柳大街"},
                {"station", "人民路口"}, {"cityCode", "130400"}, {"cityName", "邯郸"}, {"starContent", "综合评分：5分(非常满意，无可挑剔)"},
                {"comment", "司机很耐心"}, {"evaluationTime", "2024-05-02 09:30:00"}}) e.addProperty(f[0], f[1]);
        e.addProperty("star", 5);
        e.addProperty("readState", 0);
        e.add("labels", labels);
        server.store.insert("evaluations", e);
        JsonObject reply = new JsonObject();
        for (String[] f : new String[][]{{"id", "7101"}, {"evaluationId", "7001"}, {"responder", "客服"},
                {"responseTime", "2024-05-02 15:00:00"}, {"responseContent", "感谢您的认可，我们会继续努力。"}}) reply.addProperty(f[0], f[1]);
        server.store.insert("evaluationResponses", reply);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class);
        Activity messages = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        tap(messages.findViewById(R.id.message_evaluate));
        settle(messages, R.id.custom_viewpager);
        View root = messages.getWindow().getDecorView();
        String answer = "回复我：感谢您的认可，我们会继续努力。";
        waitFor(() -> find(root, answer) != null);
        View row = itemOf(find(root, answer));
        assertEquals("我的评价：综合评分：5分(非常满意，无可挑剔)", ((TextView) row.findViewById(R.id.message_tv_content_revert)).getText().toString());
        // The row's point is visible while the stored evaluation's readState is 0.
        assertEquals(View.VISIBLE, row.findViewById(R.id.message_point).getVisibility());
        tap(row);

        Activity details = follow(MessageEvaluateListDetailActivity.class);
        assertEquals("感谢您的认可，我们会继续努力。", text(details, R.id.bus_tv_content).toString());
        assertEquals("司机很耐心", text(details, R.id.user_content_tv).toString());
        // bus_go_to joins routeName, two spaces, 开往 and endStation: "1路" and "东柳大街" give "1路
        // 开往东柳大街".
        assertEquals("1路  开往东柳大街", text(details, R.id.bus_go_to).toString());
        waitFor(() -> server.store.find("evaluations", "id", "7001").get("readState").getAsInt() == 1);
        assertEquals(View.GONE, row.findViewById(R.id.message_point).getVisibility());
    }

    /**
     * EvaluateActivity gets the bus and stop through extras, and the single stored evaluation must
     * carry them through, busplatenumber arriving as busPlateNumber, with type "1" for the driver
     * page.
     */
    @Test
    public void theDriverIsEvaluatedWithATagOnTheMoreEvaluationsPage() {
        signIn(PHONE);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class)
                .putExtra("routeName", "1路").putExtra("direction", "0").putExtra("busplatenumber", "冀D·10101")
                .putExtra("endStation", "东柳大街").putExtra("currentStationName", "人民路口").putExtra("vehicleid", "10101");
        Activity evaluate = Robolectric.buildActivity(EvaluateActivity.class, open).setup().get();
        tap(evaluate.findViewById(R.id.evaluata_more));

        FragmentActivity more = follow(EvaluateMoreActivity.class);
        View page = null;
        for (Fragment f : more.getSupportFragmentManager().getFragments()) if (f instanceof DirverEvaluateFragment) page = f.getView();
        // Copied for the lambdas below, which need an effectively final variable; if no
        // DirverEvaluateFragment is found it is null and the first lookup fails.
        View driver = page;
        RatingBar stars = driver.findViewById(R.id.star);
        // Child 4 of the RatingBar is its fifth star, which must be stored as star 5.
        tap(stars.getChildAt(4));
        // The tag is looked for only after the star tap, and the wait allows it time to show.
        waitFor(() -> find(driver, "驾驶平稳") != null);
        tap(find(driver, "驾驶平稳"));
        type((EditText) driver.findViewById(R.id.trajectory_edt), "师傅开得很稳");
        tap(driver.findViewById(R.id.send));
        waitFor(more::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        List<JsonObject> stored = server.store.table("moreEvaluations");
        assertEquals(1, stored.size());
        JsonObject e = stored.get(0);
        assertEquals("1", e.get("type").getAsString());
        assertEquals(5, e.get("star").getAsInt());
        assertEquals("驾驶平稳", e.getAsJsonArray("tags").get(0).getAsString());
        assertEquals("1路", e.get("routeName").getAsString());
        assertEquals("冀D·10101", e.get("busPlateNumber").getAsString());
        assertEquals("师傅开得很稳", e.get("comment").getAsString());
    }

    /**
     * The trips come from the stub server for this user; the row for 人民路口 must show its end
     * station, the unrated state, 15 minutes and a nonzero distance, and that distance must equal
     * the Schedule's trailDistance plus "km" in the intent sent to TripTrajectoryActivity.
     */
    @Test
    public void customerServiceListsTheTripsAndATripOpensItsTrajectory() {
        signIn(PHONE);
        // no screen of the program hosts the customer-service tab; it comes from the app's fragment factory
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FragmentsFactory.createFragement(FragmentsFactory.BusEvaluateFragment)).commitNow();
        tap(host.findViewById(R.id.customer_rb_evaluate));
        View root = host.getWindow().getDecorView();
        waitFor(() -> find(root, "人民路口") != null);
        View row = itemOf(find(root, "人民路口"));
        assertEquals("新世纪广场", ((TextView) row.findViewById(R.id.trip_child_tv_end)).getText().toString());
        assertEquals("未评价", ((TextView) row.findViewById(R.id.trip_child_tv_evaluate_status)).getText().toString());
        assertEquals("15分钟", ((TextView) row.findViewById(R.id.trip_child_tv_time_total)).getText().toString());
        String km = ((TextView) row.findViewById(R.id.trip_child_tv_distance_total)).getText().toString();
        // The pattern needs digits, a dot, digits and km, so 12.5km passes; 0.0km also matches it
        // and is therefore rejected separately.
        assertTrue(km, km.matches("\\d+\\.\\d+km") && !km.equals("0.0km"));

        ListView list = (ListView) row.getParent();
        // performItemClick needs the row's position, which the ListView reports for that row view.
        list.performItemClick(row, list.getPositionForView(row), 0);
        // the trip goes to its trajectory screen (which itself can't open: its evaluation pages cast their host to
        // EvaluateMoreActivity, a fault of the code as it came)
        MineTripBean.DataBean.Schedule trip = (MineTripBean.DataBean.Schedule) nextStarted(TripTrajectoryActivity.class).getSerializableExtra("schedule");
        assertEquals("人民路口", trip.startStationName);
        assertEquals("新世纪广场", trip.endStationName);
        assertEquals(km, trip.trailDistance + "km");
    }

    /**
     * OrderFragment requests its orders when added; it is removed at once, then the test waits
     * until HttpUtils has no call left and runs the looper so the late answer reaches a fragment
     * without views. There is no assertion: it passes if that delivery throws nothing.
     */
    @Test
    public void theOrderTabLeftBeforeItsOrdersComeDropsThem() {
        signIn(PHONE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment orders = new com.landario.zuogongjiao.app.module.customerservice.fragment.OrderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow(); // asks for the orders
        host.getSupportFragmentManager().beginTransaction().remove(orders).commitNow(); // the user leaves before they come
        waitFor(ModulePersonalJobsTest::httpIdle);
        idle(); // the answer reaches the page whose views are gone
    }

    /**
     * A page that is not the shown one in a pager has no timed reload, so the request here comes
     * from the ORDER_ACTION broadcast; the page is removed while that request is pending and its
     * answer is then delivered as in the test above.
     */
    @Test
    public void anOrderPageClosedBeforeItsReloadIsAnsweredDropsIt() {
        signIn(PHONE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.landario.zuogongjiao.app.module.customerservice.OrderFragment orders = new com.landario.zuogongjiao.app.module.customerservice.OrderFragment();
        orders.setUserVisibleHint(false); // a pager's page that is not the one shown: no timed reload
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();
        idle();
        host.sendBroadcast(new Intent(com.landario.zuogongjiao.app.module.customerservice.OrderFragment.ORDER_ACTION)); // as a change of city sends it
        idle(); // the page asks for its orders ...
        host.getSupportFragmentManager().beginTransaction().remove(orders).commitNow(); // ... and is closed before they come
        waitFor(ModulePersonalJobsTest::httpIdle);
        idle();
    }

    /**
     * Signed out, a page that is added and then removed must leave no receiver for ORDER_ACTION
     * registered in the application.
     */
    @Test
    public void aClosedOrderPageNoLongerListensForReloads() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment orders = new com.landario.zuogongjiao.app.module.customerservice.OrderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(orders).commitNow();
        idle();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(
                new Intent(com.landario.zuogongjiao.app.module.customerservice.OrderFragment.ORDER_ACTION)));
    }

    /**
     * Signed out, the page shows a loading dialog and must close it without asking for orders. The
     * activity is taken through destroy at the end so the page's repeating timer stops with it.
     */
    @Test
    public void theOrderPageOpenedSignedOutClosesItsLoadingDialog() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.landario.zuogongjiao.app.module.customerservice.OrderFragment()).commitNow();
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor(() -> !loading.isShowing()); // no order is asked for without a user
        c.pause().stop().destroy(); // its timer asks again every 30 s
    }

    // ---- helpers ----------------------------------------------------------------------------------

    /** Whether the older screens' HTTP client (HttpUtils) has no call queued or running: their answers are posted. */
    private static boolean httpIdle() {
        // HttpUtils' static client is read through reflection; idle means running plus queued
        // calls is zero, and callers still run the main looper afterwards for the posted answers.
        // A renamed or missing field surfaces as an AssertionError.
        try {
            java.lang.reflect.Field f = com.landario.zuogongjiao.app.common.utils.HttpUtils.class.getDeclaredField("client");
            f.setAccessible(true);
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) f.get(null)).dispatcher();
            return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the pager's page change run to its end, as the device's frames draw it (the test host draws none). */
    private static void settle(Activity a, int pagerId) {
        // Each poll draws the window into a 1 by 1 bitmap, which lets the pager advance its
        // scroll; it is settled when scrollX equals current item times width, for example item 1
        // of a 1080 wide pager at scrollX 1080.
        androidx.viewpager.widget.ViewPager p = a.findViewById(pagerId);
        waitFor(() -> {
            a.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)));
            return p.getScrollX() == p.getCurrentItem() * p.getWidth();
        });
    }

    /** The older main screen's 我的 tab (module.mine.fragment.MineFragment), as module.firstinto.MainActivity hosts it. */
    private static FragmentActivity mineTab() {
        // The fragment is added with commitNow and pending main-looper work run, so its views
        // exist and its first posted work is done before the caller taps.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        idle();
        return host;
    }

    /** The list row (direct child of its RecyclerView or ListView) holding this view. */
    private static View itemOf(View v) {
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof ListView)) v = (View) v.getParent();
        // The view must sit inside a RecyclerView or ListView; otherwise the walk runs past the
        // view tree and fails with an exception.
        return v;
    }

    /** A small picture in the app's files, as the picture picker hands it over. */
    private static File picture() throws Exception {
        // Each call rewrites bus.png in the app's files dir with a 40 by 30 solid blue PNG (PNG
        // ignores the quality of 100), so repeated calls return the same file.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bus.png");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Signs the user of this phone in as the older login screens leave it; answers the user id. */
    private String signIn(String phone) {
        // The user must already be seeded, since its userId and userName are read without a null
        // check. A real session is opened on the server so later requests with this token are
        // accepted, and the token goes both into LoginSpUtils and into the static
        // BaseApplication.accessToken.
        JsonObject u = server.store.find("users", "phoneNo", phone);
        String id = u.get("userId").getAsString();
        String token = server.store.openSession(id);
        LoginSpUtils.putString("userId_1", id);
        LoginSpUtils.putString("phoneNo", phone);
        LoginSpUtils.putString("screen_name", u.get("userName").getAsString());
        LoginSpUtils.putString("accessToken", token);
        LoginSpUtils.putString("isLogin_1", "true");
        BaseApplication.accessToken = token;
        return id;
    }
}
