package com.landario.zuogongjiao.app.activity;

import static com.landario.zuogongjiao.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.Screens;
import com.landario.zuogongjiao.app.activity.collection.DialogActivity;
import com.landario.zuogongjiao.app.activity.discovery.custom.CustomBusLineListActivity;
import com.landario.zuogongjiao.app.activity.discovery.custom.CustomSelectTimeActivity;
import com.landario.zuogongjiao.app.activity.discovery.packbus.PackBusApplyActivity;
import com.landario.zuogongjiao.app.activity.discovery.packbus.PackBusInfoActivity;
import com.landario.zuogongjiao.app.activity.discovery.packbus.PackBusMyOrderActivity;
import com.landario.zuogongjiao.app.activity.mine.PersonalDataActivity;
import com.landario.zuogongjiao.app.activity.mine.RemindActivity;
import com.landario.zuogongjiao.app.activity.mine.RemindDetailActivity;
import com.landario.zuogongjiao.app.activity.mine.SetRemindRangeActivity;
import com.landario.zuogongjiao.app.activity.mine.SettingsActivity;
import com.landario.zuogongjiao.app.activity.mine.SexActivity;
import com.landario.zuogongjiao.app.activity.mine.UserNameActivity;
import com.landario.zuogongjiao.app.activity.share.WBShareActivity;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.conf.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The oldest screens (activity/, fragment/), each job started by intent as the host would, against
 * the stub server (conf.Config's ?jsonStr= URLs) or the local database. These screens serve 宝鸡:
 * the device position (AMap location stand-in) is set next to its stop 中山东路.
 */
@RunWith(RobolectricTestRunner.class)
public class OldestJobsTest {
    private static final String HERE = "34.3642,107.2338,610300,宝鸡市";
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the previous test's application otherwise
        // Each test is a new start of the app: ButterKnife's click debounce (process-wide) may still be
        // down from an earlier test's last click, whose re-enabling was queued on that test's looper.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        // ... and the oldest main screen's fragment factory keeps one fragment a tab for the process.
        java.lang.reflect.Field tabs = com.landario.zuogongjiao.app.fragment.FragmentsFactory.class.getDeclaredField("mCacheFragmentMap");
        tabs.setAccessible(true);
        ((java.util.Map<?, ?>) tabs.get(null)).clear();
        server = StubServer.start(0);
        System.setProperty("zgj.server.url", server.url());
        System.setProperty("zgj.location", HERE);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty("zgj.location");
        configPrefs().edit().clear().commit();
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** conf.Config reads the sign-in through the context it took when first loaded. */
    private static android.content.SharedPreferences configPrefs() throws Exception {
        java.lang.reflect.Field f = Config.class.getDeclaredField("context");
        f.setAccessible(true);
        Context c = f.get(null) != null ? (Context) f.get(null) : RuntimeEnvironment.getApplication();
        return c.getSharedPreferences("user_login", Context.MODE_PRIVATE);
    }

    private static void waitFor(String what, BooleanSupplier ok) {
        Screens.waitFor(ok, () -> "waiting for " + what);
    }

    /** Every text the view shows, rows of lists included (rendered from their adapters). */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ExpandableListView) {
            ExpandableListView e = (ExpandableListView) v;
            ExpandableListAdapter a = e.getExpandableListAdapter();
            if (a != null) {
                for (int g = 0; g < a.getGroupCount(); g++) {
                    collect(a.getGroupView(g, true, null, e), out);
                    for (int c = 0; c < a.getChildrenCount(g); c++) collect(a.getChildView(g, c, c == a.getChildrenCount(g) - 1, null, e), out);
                }
            }
            return;
        }
        if (v instanceof AdapterView) {
            Adapter a = ((AdapterView<?>) v).getAdapter();
            if (a != null) for (int i = 0; i < a.getCount(); i++) collect(a.getView(i, null, (ViewGroup) v), out);
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    /** A tap: the click, then the main loop runs what it posted. */
    private static void click(View v) {
        assertNotNull(v);
        boolean handled = v.performClick();
        // a radio button checks itself (its group tells the listener), other views need a listener
        assertTrue("nothing handles a click on " + v, handled || v instanceof android.widget.CompoundButton);
        idle();
    }

    /** Starts the screen the activity asked for, as the system would. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup();
    }

    // ---- jobs ---------------------------------------------------------------------------------

    /** The older main screen: travel tab with the nearest station's lines and the stops around, then the mine tab. */
    @Test
    public void mainScreenShowsTheNearestStationItsLinesAndTheStopsAroundThenTheMineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the nearest station", () -> shows(main, "中山东路"));
        assertTrue(shows(main, "3路"));
        assertTrue(shows(main, "K15路"));
        ListView nearby = main.findViewById(R.id.lv_nearby);
        assertEquals(7, nearby.getAdapter().getCount());
        assertTrue(shows(main, "金台观"));
        assertEquals(View.GONE, main.findViewById(R.id.travel_ll_nobusstation).getVisibility());

        click(main.findViewById(R.id.foot_bar_mine));
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_login).getVisibility());
        assertEquals("宝鸡市", text(main, R.id.mine_tv_city));
    }

    /** Collections: a line stop collected on the line screen's dialog shows under its tag in the collection tab (local database). */
    @Test
    public void collectedLineShowsUnderItsTagInTheCollectionTab() throws Exception {
        Intent start = new Intent().putExtra("stationName", "中山东路").putExtra("routeId", "6103")
                .putExtra("routeName", "3路").putExtra("direction", "0").putExtra("endStation", "石鼓山")
                .putExtra("stationId", "BJ03-0").putExtra("selectedStation", 3);
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, start).setup().get();
        ListView tags = dialog.findViewById(R.id.id_myList);
        tags.performItemClick(tags.getAdapter().getView(1, null, tags), 1, 1);   // 回家
        click(dialog.findViewById(R.id.btn_submit));
        assertTrue(dialog.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.foot_bar_collection));
        idle();
        waitFor("the collected line", () -> shows(main, "3路"));
        assertTrue(shows(main, "中山东路"));
        assertTrue(shows(main, "回家"));
    }

    /** Reminders: the list, a reminder switched off, its details and its range. */
    @Test
    public void remindersSwitchOffAndSetTheirRange() {
        RemindActivity remind = Robolectric.buildActivity(RemindActivity.class).setup().get();
        ListView list = remind.findViewById(R.id.lv_remind_main);
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        click(row.findViewById(R.id.iv_remind_button));
        // the row drawn again shows the reminder off
        View again = list.getAdapter().getView(1, null, list);
        assertEquals(R.drawable.button_shutdown, shadowOf(((android.widget.ImageView) again.findViewById(R.id.iv_remind_button)).getDrawable()).getCreatedFromResId());

        list.performItemClick(row, 1, 1);
        RemindDetailActivity detail = next(remind, RemindDetailActivity.class).get();
        click(detail.findViewById(R.id.rl_reminddetail_remindrange));
        SetRemindRangeActivity range = next(detail, SetRemindRangeActivity.class).get();
        View check = range.findViewById(R.id.iv_setrange_check2);
        int before = check.getVisibility();
        click(range.findViewById(R.id.rl_setrange_range2));
        assertEquals(before == View.GONE ? View.VISIBLE : View.GONE, check.getVisibility());
    }

    private ActivityController<PersonalDataActivity> signedInPersonalData() {
        JsonObject u = server.store.find("users", "userId", "10001");
        JsonArray codes = new JsonArray();
        codes.add("1:wx-openid-10001");
        u.add("thirdCodes", codes);
        RuntimeEnvironment.getApplication().getSharedPreferences("user_login", Context.MODE_PRIVATE).edit()
                .putString("isLogin", "true").putString("type", "1").putString("userCode", "wx-openid-10001")
                .putString("screen_name", "公交达人").putString("sex", "1").putString("profile_image_url", "")
                .putString("city", "宝鸡").commit();
        return Robolectric.buildActivity(PersonalDataActivity.class).setup();
    }

    /** Personal data: the nickname changed on its screen reaches the server and the profile. */
    @Test
    public void personalDataNameIsChanged() throws Exception {
        ActivityController<PersonalDataActivity> c = signedInPersonalData();
        PersonalDataActivity data = c.get();
        assertEquals("公交达人", text(data, R.id.tv_user_name));
        click(data.findViewById(R.id.rl_user_name));
        UserNameActivity name = next(data, UserNameActivity.class).get();
        ((EditText) name.findViewById(R.id.et_user_name)).setText("宝鸡老王");
        click(name.findViewById(R.id.back_btn));
        assertTrue(name.isFinishing());
        JsonObject u = server.store.find("users", "userId", "10001");
        waitFor("the server's user name", () -> "宝鸡老王".equals(u.get("userName").getAsString()));
        c.pause().resume();
        assertEquals("宝鸡老王", text(data, R.id.tv_user_name));
    }

    /** Personal data: the sex picked on its screen reaches the server and the profile. */
    @Test
    public void personalDataSexIsChanged() throws Exception {
        ActivityController<PersonalDataActivity> c = signedInPersonalData();
        PersonalDataActivity data = c.get();
        assertEquals("男", text(data, R.id.tv_user_sex));
        click(data.findViewById(R.id.rl_user_sex));
        SexActivity sex = next(data, SexActivity.class).get();
        click(sex.findViewById(R.id.rl_woman));
        assertEquals(View.VISIBLE, sex.findViewById(R.id.rb_woman).getVisibility());
        click(sex.findViewById(R.id.back_btn));
        JsonObject u = server.store.find("users", "userId", "10001");
        waitFor("the server's sex", () -> "0".equals(u.get("sex").getAsString()));
        c.pause().resume();
        assertEquals("女", text(data, R.id.tv_user_sex));
    }

    /** Settings: the screen opens with its title and closes from its back button. */
    @Test
    public void settingsOpenAndClose() {
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("设置", text(s, R.id.tv_bus_title));
        click(s.findViewById(R.id.back_btn));
        assertTrue(s.isFinishing());
    }

    /** Charter bus: the apply form's round-trip panel, the trip details, then the orders from the server. */
    @Test
    public void charterBusApplyLeadsToTheOrderList() throws Exception {
        PackBusApplyActivity apply = Robolectric.buildActivity(PackBusApplyActivity.class).setup().get();
        assertEquals(View.VISIBLE, apply.findViewById(R.id.apply_single).getVisibility());
        click(apply.findViewById(R.id.apply_rb_2));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.apply_double).getVisibility());
        assertEquals(View.GONE, apply.findViewById(R.id.apply_single).getVisibility());
        click(apply.findViewById(R.id.discover_order_tv_next));
        PackBusInfoActivity info = next(apply, PackBusInfoActivity.class).get();
        click(info.findViewById(R.id.discover_order_tv_sure));
        PackBusMyOrderActivity orders = next(info, PackBusMyOrderActivity.class).get();
        ListView list = orders.findViewById(R.id.discover_order_list);
        waitFor("the charter orders", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // newest first
        assertTrue(shows(orders, "文理学院 → 太白山"));
        assertTrue(texts(list).get(0).contains("太白山"));
    }

    /** Custom bus: a line's add button leads to the time screen; the picked time, then the commit back to the line list. */
    @Test
    public void customBusTimeIsPickedAndCommitted() {
        CustomBusLineListActivity lines = Robolectric.buildActivity(CustomBusLineListActivity.class).setup().get();
        ListView list = lines.findViewById(R.id.custom_list);
        assertEquals(3, list.getAdapter().getCount());
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.item_busline_tv_add));
        CustomSelectTimeActivity time = next(lines, CustomSelectTimeActivity.class).get();
        click(time.findViewById(R.id.ll_working_time));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        View ok = null;
        for (View v : all(popup.getContentView())) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) ok = v;
        assertNotNull(ok);
        click(ok);
        assertTrue(text(time, R.id.tv_working_time).matches("\\d{2}:\\d{2}"));
        click(time.findViewById(R.id.custom_tv_commit));
        assertTrue(time.isFinishing());
        next(time, CustomBusLineListActivity.class);
    }

    private static List<View> all(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** Weibo share: the screen Weibo returns to closes at once (the share SDK is a stand-in). */
    @Test
    public void weiboShareCallbackScreenCloses() {
        WBShareActivity wb = Robolectric.buildActivity(WBShareActivity.class).setup().get();
        assertTrue(wb.isFinishing());
    }

    /** The test screen over DatabaseHelper: ten cities added, the last five read back newest first. */
    @Test
    public void testScreenAddsCitiesAndReadsThemBackNewestFirst() {
        TestActivity t = Robolectric.buildActivity(TestActivity.class).setup().get();
        click(t.findViewById(R.id.test_btn_add_cities));
        click(t.findViewById(R.id.test_btn_select_desc));
        String shown = text(t, R.id.tv_main);
        assertTrue(shown, shown.contains("SZ9"));
        assertTrue(shown, shown.indexOf("SZ9") < shown.indexOf("SZ5"));
        assertFalse(shown, shown.contains("SZ4"));
    }

    /** The guide: swiped to its last page, its button opens the main screen and marks the guide seen. */
    @Test
    public void guideLastPageOpensTheMainScreen() {
        SPUtils.putBoolean("isGuide", true);
        GuideActivity g = Robolectric.buildActivity(GuideActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = g.findViewById(R.id.vp_guid_setpages);
        View go = g.findViewById(R.id.bt_guid_expr);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        idle();
        assertEquals(View.VISIBLE, go.getVisibility());
        click(go);
        assertTrue(g.isFinishing());
        assertFalse(SPUtils.getBoolean("isGuide", true));
        assertEquals(MainActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
    }
}
