/*
 * Drives the app's start screens under Robolectric against a fresh StubServer for each test. The
 * server's URL reaches the app through the zgj.server.url system property. Each test seeds MMKV
 * keys, Config flags or rows of server.store, builds an activity and follows the activities it
 * starts. Expected texts (city names, column names, notices) are read from the same store rows the
 * server answers from, not written into the test, so a changed seed keeps the checks in step. The
 * helpers at the end seed a returning user and look up the first matching store rows.
 */
package com.landario.zuogongjiao.app.ui;

import static com.landario.zuogongjiao.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.content.Config;
import com.landario.zuogongjiao.app.service.LocationService;
import com.landario.zuogongjiao.app.service.StepService;
import com.landario.zuogongjiao.app.ui.citys.CityBean;
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity;
import com.landario.zuogongjiao.app.ui.main.MainActivity;
import com.landario.zuogongjiao.app.ui.shop.activity.LinkActivity;
import com.landario.zuogongjiao.app.ui.splash.activity.PermissionApplyActivity;
import com.landario.zuogongjiao.app.ui.splash.activity.PermissionCityCheckActivity;
import com.landario.zuogongjiao.app.ui.splash.activity.SplashActivity;
import com.landario.zuogongjiao.app.ui.splash.activity.SplashGuideActivity;
import com.landario.zuogongjiao.app.util.MMKVUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The start path against the stub server: a new user's walk to the five tabs, a returning user's start, a splash ad's
 * link (its page over main) and a newer version's change lines; then its rules: granted location starts LocationService
 * (whose city opens main), main starts StepService, and the chat button follows the server's setting.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private static StubServer server;

    @Before
    public void startServer() {
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the previous test's application otherwise
        // The URL is read back from server.url() rather than built from a fixed port.
        server = StubServer.start(0);
        // Set before any activity is built, so the app's first requests go to this test's server.
        System.setProperty("zgj.server.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void newUserWalksGuideTermsCityAndSeesEachTabFilledByTheServer() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity guide = follow(splash, SplashGuideActivity.class);

        // the guide: swipe to the last page and tap it
        ViewPager2 pages = guide.findViewById(R.id.vp);
        // Index of the last guide page: with three pages this is 2.
        int last = pages.getAdapter().getItemCount() - 1;
        // false jumps straight to the page without a smooth scroll.
        pages.setCurrentItem(last, false);
        // ViewPager2's first child is its inner RecyclerView, the only way to reach a page's view
        // holder.
        RecyclerView pageList = (RecyclerView) pages.getChildAt(0);
        // The holder exists only once the jump has been laid out, so the tap waits for it.
        waitFor(() -> pageList.findViewHolderForAdapterPosition(last) != null);
        tap(pageList.findViewHolderForAdapterPosition(last).itemView);
        Activity terms = follow(guide, PermissionApplyActivity.class);

        // the terms: both links are in the text, then accept
        String about = ((TextView) terms.findViewById(R.id.tv_about)).getText().toString();
        assertTrue(about.contains("隐私政策") && about.contains("服务条款"));
        tap(terms.findViewById(R.id.tv_location));
        // Accepting writes PRIVACY_READ, the same key returningUser seeds to skip this screen.
        assertTrue(MMKVUtil.INSTANCE.decodeBoolean("PRIVACY_READ"));
        Activity cityCheck = follow(terms, PermissionCityCheckActivity.class);

        // the city check: pick the first open city of the server's list
        JsonObject city = server.store.where("cities", c -> c.get("is_enable").getAsInt() == 1).get(0);
        String cityName = city.get("cityName").getAsString();
        // The city list arrives from the server after setup, so the name is awaited before the
        // tap.
        waitFor(() -> find(cityCheck.getWindow().getDecorView(), cityName) != null);
        tap(find(cityCheck.getWindow().getDecorView(), cityName));
        Activity main = follow(cityCheck, MainActivity.class);
        String cityCode = city.get("cityCode").getAsString();
        View root = main.getWindow().getDecorView();

        // Home: the city's home columns
        String homeColumn = column(cityCode, "1").get("column_name").getAsString();
        // The second supplier builds the failure message from every text on screen.
        waitFor(() -> texts(root).contains(homeColumn), () -> "no " + homeColumn + " in " + texts(root));

        // Live: the city's live column groups
        tap(main.findViewById(R.id.view_living));
        String liveGroup = column(cityCode, "3").get("column_type").getAsString();
        waitFor(() -> texts(root).contains(liveGroup));

        // Message: the city's announcements
        tap(main.findViewById(R.id.view_message));
        // The first notice with msgType 1 for this city; get(0) throws, failing the test, if the
        // store has none.
        JsonObject notice = server.store.where("messages",
                m -> m.get("msgType").getAsInt() == 1 && cityCode.equals(m.get("cityCode").getAsString())).get(0);
        // Matched with contains, since the notice's content can sit inside a longer shown text.
        waitFor(() -> texts(root).stream().anyMatch(t -> t.contains(notice.get("content").getAsString())));

        // Mine: logged out, with the city's mine columns
        tap(main.findViewById(R.id.view_mine));
        String mineColumn = column(cityCode, "2").get("column_name").getAsString();
        waitFor(() -> texts(root).contains("点击登录") && texts(root).contains(mineColumn));

        // Code: logged out, so login comes first
        tap(main.findViewById(R.id.iv_scan_code));
        follow(main, LoginActivity.class);
    }

    @Test
    public void returningUserGoesFromTheSplashStraightToMain() {
        // Marks guide and terms as done and a city chosen, so the splash has nothing to ask first.
        CityBean selected = returningUser();

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the server's splash ad (if any) counts down 5 s; without one main opens after 1 s
        Activity main = follow(splash, MainActivity.class);
        String homeColumn = column(selected.getCityCode(), "1").get("column_name").getAsString();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains(homeColumn),
                () -> "no " + homeColumn + " in " + texts(main.getWindow().getDecorView()));
    }

    @Test
    public void grantingLocationOnTheCityCheckStartsLocationServiceAndItsCityOpensMain() {
        // Guide and terms are marked done so this test starts directly on the city check.
        MMKVUtil.INSTANCE.encode("APP_GUIDE", true);
        MMKVUtil.INSTANCE.encode("PRIVACY_READ", true);
        // Config is process-wide; both flags are reset here so a previous test cannot leave them
        // set.
        Config.INSTANCE.setLocationResult(false); // a fresh process: no location told yet
        Config.INSTANCE.setHasCityCode(false);
        System.setProperty("zgj.location", "36.6090,114.4700,130400,邯郸市"); // the device stands in 邯郸
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity cityCheck = Robolectric.buildActivity(PermissionCityCheckActivity.class).setup().get();
            // Granted after setup but before the tap, so the tap sees the permissions already
            // held.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            tap(cityCheck.findViewById(R.id.tv_get_location));
            // Takes the oldest started service off the queue; the null check turns a missing start
            // into an assertion failure.
            Intent service = shadowOf(app).getNextStartedService();
            assertEquals(LocationService.class.getName(), service == null ? null : service.getComponent().getClassName());

            // Robolectric does not run started services itself, so the service is built from the
            // same intent and given one start command.
            Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
            follow(cityCheck, MainActivity.class);
            // The city the service worked out is read back from MMKV under LOCATION_CITY.
            assertEquals("130400", MMKVUtil.INSTANCE.decodeLocationCity("LOCATION_CITY").getCityCode());
        } finally {
            System.clearProperty("zgj.location");
        }
    }

    @Test
    public void mainStartsStepServiceAndShowsTheChatButtonOnlyWhenTheServerEnablesIt() {
        returningUser();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before main is built, so main sees the permission already held when it starts
        // the step service.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The button's id is R.id.ll; its presence is awaited as the server's default enables it.
        waitFor(() -> main.findViewById(R.id.ll) != null, () -> "no chat button on main");
        // the step service starts 5 s after main opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        List<String> services = new ArrayList<>();
        // Drains every started service; others may start too, hence contains rather than an exact
        // list.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) services.add(i.getComponent().getClassName());
        assertTrue(services.toString(), services.contains(StepService.class.getName()));

        // Only answers after this change carry false, so a second main is built to see them.
        server.store.config.addProperty("agentEnabled", false);
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        String homeColumn = column(selectedCity().getCityCode(), "1").get("column_name").getAsString();
        // Absence of the button would already hold before any answer, so the check waits until the
        // home column shows that answers have arrived, then one more second.
        waitFor(() -> texts(again.getWindow().getDecorView()).contains(homeColumn)); // its first answers are in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(again.findViewById(R.id.ll));
    }

    @Test
    public void aSplashAdWithALinkOpensItsPageOverMain() {
        returningUser();
        // The splash ad row, found by its location name; switched on and given a link below.
        JsonObject splashAd = server.store.find("ads", "ad_location_name", "开屏广告");
        splashAd.addProperty("switch", true);
        splashAd.addProperty("link_url", "link|h5/green.html");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View ad = splash.findViewById(R.id.iv_ad);
        // The ad view is polled until seen, since it shows only after the server's ad answer.
        waitFor(splash, () -> seen(ad));
        tap(ad);
        // the ad's page over main, and nothing else (newest first); the splash is done
        List<Intent> started = new ArrayList<>();
        // Drains every started activity; the assertions rely on the newest coming first.
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) started.add(i);
        // Exactly two: the link page and main, with no third screen.
        assertEquals(2, started.size());
        assertEquals(LinkActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertTrue(started.get(0).getStringExtra("url").endsWith("h5/green.html"));
        assertEquals(MainActivity.class.getName(), started.get(1).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aNewerVersionShowsItsChangeLinesOnMain() {
        returningUser();
        // A copy, so the seeded 3.6.0 row stays and the store gains a second, newer version.
        JsonObject version = server.store.find("appVersions", "versionId", "3.6.0").deepCopy();
        version.addProperty("versionId", "3.7.2");
        // Two change lines, so the dialog's list must reach two rows.
        version.add("contentdescList", com.google.gson.JsonParser.parseString(
                "[{\"content\":\"新增关怀模式\"},{\"content\":\"修复已知问题\"}]"));
        server.store.insert("appVersions", version);

        Activity main = follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        // The newest dialog must show the new version number, not just any dialog.
        waitFor(main, () -> ShadowDialog.getLatestDialog() != null && find(dialogRoot(), "3.7.2") != null);
        RecyclerView lines = dialogRoot().findViewById(R.id.rv);
        // On failure, the message lists the dialog's texts.
        waitFor(() -> rows(lines).size() == 2, () -> texts(dialogRoot()));
        assertTrue(texts(lines).containsAll(List.of("新增关怀模式", "修复已知问题")));
        // Dismissing with 以后再说 closes the dialog while main stays open.
        tap(find(dialogRoot(), "以后再说"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- helpers ----

    /** Guide seen, terms accepted, the server's first open city picked. */
    private static CityBean returningUser() {
        // Builds the city first so its code can be returned for column lookups.
        CityBean selected = selectedCity();
        MMKVUtil.INSTANCE.encode("APP_GUIDE", true);
        MMKVUtil.INSTANCE.encode("PRIVACY_READ", true);
        MMKVUtil.INSTANCE.encode(" ACCESS_FINE_CHECK_CITY", true);
        // The chosen city is stored as a CityBean under SELECT_CITY.
        MMKVUtil.INSTANCE.encodeSelectCity("SELECT_CITY", selected);
        return selected;
    }

    private static CityBean selectedCity() {
        // Only the code and name are copied into the bean.
        JsonObject city = server.store.where("cities", c -> c.get("is_enable").getAsInt() == 1).get(0);
        CityBean selected = new CityBean();
        selected.setCityCode(city.get("cityCode").getAsString());
        selected.setCityName(city.get("cityName").getAsString());
        return selected;
    }

    /**
     * First enabled column of the city at the given location; get(0) throws, failing the caller,
     * if no row matches.
     */
    private static JsonObject column(String cityCode, String location) {
        // is_enable is compared as a string here, unlike the cities' integer check above.
        return server.store.where("columns", c -> cityCode.equals(c.get("city_code").getAsString())
                && location.equals(c.get("column_location").getAsString())
                && "1".equals(c.get("is_enable").getAsString())).get(0);
    }
}
