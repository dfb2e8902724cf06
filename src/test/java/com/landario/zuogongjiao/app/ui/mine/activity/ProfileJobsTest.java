/*
 * Drives a signed-in user's screens, mostly reached from the Mine tab, against a stub server,
 * checking the screens each row opens, the rows the server stores and what MMKV keeps. setUp takes
 * a seeded user from the server's store, signs them in through MMKV and selects a city; the
 * JsonObject it keeps is read again in later checks and edited in one test before a screen is
 * rebuilt. mineTab builds MainActivity, keeps its controller for tearDown to destroy, and waits
 * for the masked number. touch sends a real down and up pair to the middle of a view, so the tap
 * lands on whichever view holds that point. Gallery is a content provider registered under the
 * media authority that answers every query with one photo file, which the picture selector lists.
 */
package com.landario.zuogongjiao.app.ui.mine.activity;

import static com.landario.zuogongjiao.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.citys.CityBean;
import com.landario.zuogongjiao.app.ui.green.activity.CouponListActivity;
import com.landario.zuogongjiao.app.ui.search.activity.SearchActivity;
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity;
import com.landario.zuogongjiao.app.ui.login.model.UserBean;
import com.landario.zuogongjiao.app.ui.main.MainActivity;
import com.landario.zuogongjiao.app.ui.password.AmendPasswordActivity;
import com.landario.zuogongjiao.app.util.MMKVUtil;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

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

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer;

/**
 * Jobs of a signed-in user from the Mine tab against the stub server: each row of the tab opens its screen, the
 * boarding reminder's switches, feedback with a tag, a new head picture, care mode's block on Home; then change the
 * password (a wrong old one gets the server's message), change the phone with an SMS code, delete the account once
 * its conditions hold, and WeChat sign-in without the client.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Started fresh in each setUp and stopped in tearDown after main is destroyed.
     */
    private StubServer server;
    /**
     * The seeded user's row from the server's store; later checks read phoneNo, passwordMd5 and
     * headImg from it after screens change them, and one test edits it to change what the server
     * answers.
     */
    private JsonObject user;
    /**
     * Set only by mineTab; stays null in tests that build main themselves, and tearDown skips it
     * then.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> mainScreen;

    @Before
    public void setUp() {
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the previous test's application otherwise
        server = StubServer.start(0);
        System.setProperty("zgj.server.url", server.url());
        // The seeded account whose password, balance and phone the tests below rely on.
        user = server.store.find("users", "phoneNo", "13800138000");
        UserBean bean = new UserBean();
        bean.setUserId(user.get("userId").getAsString());
        bean.setPhoneNo("13800138000");
        // Signing in is done by writing the user straight into MMKV, skipping the login screens.
        MMKVUtil.INSTANCE.encodeUser("user", bean);
        CityBean city = new CityBean();
        city.setCityCode("130400");
        city.setCityName("邯郸市");
        MMKVUtil.INSTANCE.encodeSelectCity("SELECT_CITY", city);
    }

    @After
    public void tearDown() {
        // main's fragments listen on the app's event bus until they are destroyed
        if (mainScreen != null) mainScreen.pause().stop().destroy();
        // The server stops only after main is destroyed.
        server.stop();
    }

    @Test
    public void eachRowOfTheMineTabIsSeenAndOpensItsScreen() {
        Activity main = mineTab();
        // A LinkedHashMap keeps insertion order, so rows are visited in the order they are put.
        Map<String, Class<? extends Activity>> rows = new LinkedHashMap<>();
        rows.put("通勤设置", CommuteSettingActivity.class);
        rows.put("上车提醒", OnboardReminderActivity.class);
        rows.put("样式设置", CheckStyleActivity.class);
        rows.put("卡券", CouponListActivity.class);
        rows.put("客服", CustomerServiceActivity.class);
        rows.put("意见反馈", OpinionFeedbackActivity.class);
        rows.put("关于我们", AboutActivity.class);
        for (Map.Entry<String, Class<? extends Activity>> row : rows.entrySet()) {
            // Each row is reached by its label text and touched where it is drawn, and the screen
            // it starts must be the one paired with it.
            touch(find(root(main), row.getKey()));
            nextStarted(row.getValue());
        }
        // the eye shows the whole number
        tap(main.findViewById(R.id.iv_open_pwd));
        // Before the eye is tapped the tab shows 138****8000; afterwards the full number.
        assertEquals("13800138000", text(main, R.id.tv_un_login));
    }

    @Test
    public void theBoardingRemindersMessageSwitchTurnsItsSoundAndShakeOffWithIt() {
        Activity main = mineTab();
        touch(find(root(main), "上车提醒"));
        Activity reminder = follow(main, OnboardReminderActivity.class);
        CompoundButton message = reminder.findViewById(R.id.sw_message);
        waitFor(reminder, message::isChecked);
        assertTrue(((CompoundButton) find(root(reminder), "震动")).isChecked());
        assertTrue(((CompoundButton) find(root(reminder), "声音")).isChecked());
        // Tapping the message label toggles its switch, and turning it off clears vibration and
        // sound on screen at once.
        tap(find(root(reminder), "消息提醒"));
        assertFalse(((CompoundButton) find(root(reminder), "震动")).isChecked());
        assertFalse(((CompoundButton) find(root(reminder), "声音")).isChecked());
        // The save runs in the background, so the test waits until the user's row exists and
        // notify is 0 before reading shake and audio.
        waitFor(() -> server.store.find("remindSettings", "userId", user.get("userId").getAsString()) != null
                && server.store.find("remindSettings", "userId", user.get("userId").getAsString()).get("notify").getAsInt() == 0);
        JsonObject saved = server.store.find("remindSettings", "userId", user.get("userId").getAsString());
        assertEquals(0, saved.get("shake").getAsInt());
        assertEquals(0, saved.get("audio").getAsInt());
    }

    @Test
    public void feedbackFromTheMineTabIsSentWithItsTag() {
        Activity main = mineTab();
        touch(find(root(main), "意见反馈"));
        Activity form = follow(main, OpinionFeedbackActivity.class);
        waitFor(form, () -> find(root(form), "空调温度") != null);
        tap(find(root(form), "空调温度"));
        type(form, R.id.et_feedback_content, "5路车上空调不制冷");
        type(form, R.id.et_phone_num, "13912340000"); // the phone field is reached below the text
        tap(find(root(form), "提交"));
        waitFor(form::isFinishing);
        // The last row of the feedbacks table is the one just submitted.
        JsonObject sent = server.store.table("feedbacks").get(server.store.table("feedbacks").size() - 1);
        assertEquals("空调温度", sent.get("problems").getAsString());
        assertEquals("5路车上空调不制冷", sent.get("content").getAsString());
    }

    @Test
    public void careModeChosenOnTheMineTabShowsItsBlockOnHome() throws Exception {
        Activity main = mineTab();
        touch(find(root(main), "样式设置"));
        Activity style = follow(main, CheckStyleActivity.class);
        // Choosing care mode writes APP_STYLE as true at once and marks the care option as
        // selected.
        tap(style.findViewById(R.id.tv_change_care));
        assertTrue(MMKVUtil.INSTANCE.decodeBoolean("APP_STYLE"));
        visible(style.findViewById(R.id.iv_care_style_select));

        tap(main.findViewById(R.id.view_home));
        waitFor(main, () -> find(root(main), "查线路") != null);
        // The care-mode block on Home holds the route search entry, which opens SearchActivity.
        touch(find(root(main), "查线路"));
        nextStarted(SearchActivity.class);

        tap(style.findViewById(R.id.tv_change_def));
        assertFalse(MMKVUtil.INSTANCE.decodeBoolean("APP_STYLE"));
        Thread.sleep(600); // a tab ignores a second tap within 500 ms of the wall clock
        // Switching to Mine and back to Home redraws Home, which then drops the care-mode block.
        tap(main.findViewById(R.id.view_mine));
        tap(main.findViewById(R.id.view_home));
        waitFor(main, () -> find(root(main), "查线路") == null);
    }

    @Test
    public void aPictureFromTheGalleryBecomesTheHeadPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The picker needs storage and media permissions before it lists anything.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Gallery serves this one file; it must be set before the provider is queried.
        Gallery.photo = new File(app.getExternalFilesDir(null), "head.jpg");
        // A 2048-byte file with three bytes set and the rest zero, written out as the only photo.
        byte[] jpeg = new byte[2048];
        jpeg[0] = (byte) 0xFF; jpeg[1] = (byte) 0xD8; jpeg[2] = (byte) 0xFF;
        Files.write(Gallery.photo.toPath(), jpeg);
        // Registering under the media authority routes the picker's media-store queries to
        // Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");

        Activity main = mineTab();
        tap(main.findViewById(R.id.iv_user_head));
        Activity person = follow(main, PersonalInformationActivity.class);
        tap(person.findViewById(R.id.iv_user_head));
        Intent pick = nextStarted(PictureSelectorSupporterActivity.class);
        // If the manifest does not declare the picker, the intent resolves to nothing and this
        // check fails first.
        assertNotNull("the picker is not declared", app.getPackageManager().resolveActivity(pick, 0));
        Activity gallery = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, pick).setup().get();
        waitFor(() -> gallery.findViewById(com.luck.picture.lib.R.id.btnCheck) != null, () -> texts(root(gallery)));
        tap(gallery.findViewById(com.luck.picture.lib.R.id.btnCheck));
        tap(gallery.findViewById(com.luck.picture.lib.R.id.ps_complete_select));
        // The upload succeeds once the user's headImg on the server points under the server's
        // uploads path.
        waitFor(() -> user.get("headImg").getAsString().startsWith(server.url() + "uploads/"));
        // kept for the Mine tab's head
        waitFor(() -> user.get("headImg").getAsString().equals(MMKVUtil.INSTANCE.decodeUser("user").getIconURL()));
    }

    @Test
    public void changeThePasswordWithTheOldOne() throws Exception {
        Activity amend = Robolectric.buildActivity(AmendPasswordActivity.class).setup().get();
        // The seeded old password is 123456, so 000000 is refused with the server's message and
        // the screen stays open.
        type(amend, R.id.et_password_old, "000000");
        type(amend, R.id.et_password, "abc12345");
        type(amend, R.id.et_password_confirm, "abc12345");
        tap(amend.findViewById(R.id.view_next));
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(amend.isFinishing());

        type(amend, R.id.et_password_old, "123456");
        tap(amend.findViewById(R.id.view_next));
        waitFor(amend::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The new password is kept only as its MD5.
        assertEquals(md5("abc12345"), user.get("passwordMd5").getAsString());
    }

    @Test
    public void changeThePhoneWithAnSmsCodeToTheNewNumber() {
        String phone = "13711112222";
        Activity amend = Robolectric.buildActivity(AmendPhoneNumActivity.class).setup().get();
        type(amend, R.id.et_phone_num, phone);
        tap(amend.findViewById(R.id.tv_code));
        waitFor(() -> server.store.lastSmsCode(phone) != null);
        type(amend, R.id.et_verification_code, server.store.lastSmsCode(phone));
        tap(amend.findViewById(R.id.view_next));
        waitFor(amend::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Both the server's row and the user in MMKV take the new number.
        assertEquals(phone, user.get("phoneNo").getAsString());
        assertEquals(phone, MMKVUtil.INSTANCE.decodeUser("user").getPhoneNo());
    }

    @Test
    public void weChatSignInWithoutTheClientSaysToInstallIt() {
        // Clears the user stored in setUp, so login starts signed out.
        MMKVUtil.INSTANCE.loginOut();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement box is ticked first, so the WeChat tap reaches the client check.
        tap(login.findViewById(R.id.view_check));
        tap(login.findViewById(R.id.iv_wechat));
        // No WeChat client is installed under Robolectric, so the screen shows its install prompt.
        assertEquals("请安装微信客户端！", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(MMKVUtil.INSTANCE.decodeUser("user"));
    }

    @Test
    public void theAccountIsDeletedOnlyOnceItsConditionsHold() {
        // Main is built so the test can check that deleting the account leaves it open.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity tip = Robolectric.buildActivity(SignOutTipActivity.class).setup().get();
        tap(tip.findViewById(R.id.tv_location));
        Activity signOut = follow(SignOutActivity.class);
        // the seeded account still holds a balance
        waitFor(() -> "未满足注销条件".contentEquals(((TextView) signOut.findViewById(R.id.tv_tip)).getText()));
        // The count of shown dialogs before and after the tap proves that an unmet condition opens
        // no confirm dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(signOut.findViewById(R.id.tv_location));
        ShadowLooper.idleMainLooper();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // Zeroing the balance in the stored row lets a rebuilt sign-out screen find the conditions
        // met.
        user.addProperty("totalBalance", "0.00");
        Activity again = Robolectric.buildActivity(SignOutActivity.class).setup().get();
        waitFor(() -> "已满足注销条件".contentEquals(((TextView) again.findViewById(R.id.tv_tip)).getText()));
        tap(again.findViewById(R.id.tv_location));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.tv_agree));
        // Agreeing in the dialog removes the user's row from the server, and the screen then
        // closes and clears MMKV.
        waitFor(() -> server.store.find("users", "phoneNo", "13800138000") == null);
        waitFor(again::isFinishing);
        assertNull(MMKVUtil.INSTANCE.decodeUser("user"));
        assertFalse(main.isFinishing());
    }

    // ---- helpers ----

    /** Main on the Mine tab, showing the signed-in user's number (closed after the test). */
    private Activity mineTab() {
        // The controller is kept so tearDown can pause, stop and destroy main.
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = mainScreen.get();
        tap(main.findViewById(R.id.view_mine));
        // The masked number shows that the tab has loaded the signed-in user.
        waitFor(main, () -> find(root(main), "138****8000") != null);
        return main;
    }

    /** A finger on the middle of v, which a user must see: whatever view takes the touch there gets it, as on a phone. */
    private static void touch(View v) {
        // The view must be on screen first, as a finger can only touch what is shown.
        visible(v);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The touch point is the view's centre in window coordinates: a 200×60 view at (40, 300)
        // gives x = 140, y = 330.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events share one down time, so they form a single gesture; the up comes 50 ms after
        // the down.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the click and any screen start it posts run before the caller checks.
        idle();
    }

    /** The phone's gallery: one photo in the media store, with the columns the picker asks for. */
    public static class Gallery extends ContentProvider {
        static File photo;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // With no projection the cursor has only id, path and MIME type columns.
            String[] cols = projection != null ? projection : new String[] {"_id", "_data", "mime_type"};
            // Map.of takes at most ten pairs, so the row is filled by two calls, and a HashMap
            // wraps them because Map.of results cannot be added to.
            Map<String, Object> row = new java.util.HashMap<>(Map.of("_id", 1L, "bucket_id", 1L, "_data", photo.getAbsolutePath(),
                    "mime_type", "image/jpeg", "width", 100, "height", 100, "_size", photo.length(),
                    "bucket_display_name", "Camera", "_display_name", photo.getName(), "count", 1));
            // Media-store dates are seconds since the epoch, hence the file's millisecond time
            // divided by 1000.
            row.putAll(Map.of("date_added", photo.lastModified() / 1000, "date_modified", photo.lastModified() / 1000,
                    "duration", 0, "orientation", 0));
            MatrixCursor c = new MatrixCursor(cols);
            // The one row follows the asked-for column order; a column the map lacks gets null.
            c.addRow(java.util.Arrays.stream(cols).map(row::get).toArray());
            return c;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Every URI opens the same file, read-only.
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
