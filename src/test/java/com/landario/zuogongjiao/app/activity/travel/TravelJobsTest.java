package com.landario.zuogongjiao.app.activity.travel;

import static com.landario.zuogongjiao.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.activity.travel.near.NearSiteActivity;
import com.landario.zuogongjiao.app.activity.travel.transfer.BusRouteInfoActivity;
import com.landario.zuogongjiao.app.activity.travel.transfer.DestinationSearchActivity;
import com.landario.zuogongjiao.app.activity.travel.transfer.SearchActivity;
import com.landario.zuogongjiao.app.activity.travel.transfer.SelectCityActivity;
import com.landario.zuogongjiao.app.activity.travel.transfer.TransferDetailsActivity;
import com.landario.zuogongjiao.app.activity.travel.transfer.TransferListActivity;
import com.landario.zuogongjiao.app.activity.travel.transfer.WolkNavigationActivity;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.conf.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The oldest travel screens (activity/travel) from their first screen against the stub server's
 * 宝鸡 stops and lines (the screens ask for city 610300; the stored position is the centre of 宝鸡,
 * by 中山东路): a bus stop's lines with a line's details and
 * map; the stops near by, as a list and on the map; the line and stop search with its history in
 * SQLite; a transfer from a searched place with its plans and a plan's details; and the walking
 * navigation to a near stop.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the previous test's application otherwise
        server = StubServer.start(0);
        System.setProperty("zgj.server.url", server.url());
        // the position the older main screen stores from its location fix: the centre of 宝鸡, by 中山东路
        SPUtils.putString(Config.StartLat, "34.3642");
        SPUtils.putString(Config.Startlng, "107.2338");
    }

    @After
    public void tearDown() {
        // the line screens poll on a timer until destroyed: close them before the server goes
        for (org.robolectric.android.controller.ActivityController<?> c : opened) {
            try { c.pause().stop().destroy(); } catch (RuntimeException alreadyClosed) { }
        }
        server.stop();
    }

    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    private <T extends Activity> org.robolectric.android.controller.ActivityController<T> build(Class<T> type) {
        return build(type, null);
    }

    private <T extends Activity> org.robolectric.android.controller.ActivityController<T> build(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, intent);
        opened.add(c);
        return c;
    }

    @Test
    public void aBusStopListsItsLinesAndALineOpensWithItsDetailsAndMap() {
        Intent start = new Intent().putExtra("stationId", "BJ03-0").putExtra("name", "中山东路");
        Activity site = build(BusSiteActivity.class, start).setup().get();
        assertEquals("中山东路", text(site, R.id.tv_bus_title));
        AdapterView<?> lines = site.findViewById(R.id.lv_bus_site);
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 4);
        // both platforms of the stop: 3路 and K15路, each way
        int toShigushan = row(lines, "石鼓山");
        assertTrue(toShigushan >= 0);
        assertTrue(row(lines, "宝鸡火车站") >= 0);
        assertTrue(row(lines, "文理学院") >= 0);

        lines.performItemClick(null, toShigushan, toShigushan);
        Activity route = follow(BusRouteInfoActivity.class);
        assertEquals("3路", text(route, R.id.tv_bus_title));
        waitFor(() -> "宝鸡火车站".equals(text(route, R.id.line_tv_start_site)));
        assertEquals("石鼓山", text(route, R.id.line_tv_end_site));
        assertEquals("06:30-21:00", text(route, R.id.line_tv_serve_time));

        route.findViewById(R.id.map_btn).performClick();
        ShadowLooper.idleMainLooper();
        MapView map = route.findViewById(R.id.map);
        assertNotNull(map);
        waitFor(() -> map.getMap().getMapScreenMarkers().size() >= 6);
        List<String> titles = new ArrayList<>();
        for (Marker m : map.getMap().getMapScreenMarkers()) titles.add(m.getTitle());
        assertTrue(titles.toString(), titles.contains("4:金台观"));
    }

    @Test
    public void theStopsNearByShowAsAListAndOpenTheirLines() {
        Activity near = build(NearSiteActivity.class).setup().get();
        assertEquals("附近站点", text(near, R.id.tv_bus_title));
        AdapterView<?> five = near.findViewById(R.id.nearlist_five_lv);
        waitFor(() -> five.getAdapter() != null && five.getAdapter().getCount() > 0);
        View first = five.getAdapter().getView(0, null, five);
        assertEquals("中山东路", ((TextView) first.findViewById(R.id.nearmap_tv_stationname)).getText().toString());
        assertEquals("可乘路线：3，K15", ((TextView) first.findViewById(R.id.nearmap_tv_change)).getText().toString());

        five.performItemClick(null, 0, 0);
        Activity site = follow(BusSiteActivity.class);
        assertEquals("中山东路", text(site, R.id.tv_bus_title));
        AdapterView<?> lines = site.findViewById(R.id.lv_bus_site);
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 4);
    }

    @Test
    public void aLineFoundBySearchOpensAndStaysInTheSearchHistory() {
        Activity search = build(SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("K15");
        waitFor(() -> "公交线路(2)".equals(text(search, R.id.search_line_title)));
        AdapterView<?> found = search.findViewById(R.id.search_line_list);
        int row = row(found, "开往文理学院");
        assertTrue(row >= 0);
        found.performItemClick(null, row, row);
        Activity route = follow(BusRouteInfoActivity.class);
        assertEquals("K15路", text(route, R.id.tv_bus_title));
        waitFor(() -> "文理学院".equals(text(route, R.id.line_tv_end_site)));

        // the history, read from SQLite, holds the line
        box.setText("");
        ShadowLooper.idleMainLooper();
        AdapterView<?> history = search.findViewById(R.id.search_histore_line_list);
        assertEquals(1, history.getAdapter().getCount());
        assertTrue(row(history, "开往文理学院") >= 0);
    }

    @Test
    public void aTransferToASearchedPlaceListsPlansAndAPlanShowsWhereToBoardAndAlight() {
        Intent start = new Intent().putExtra("falg", 1).putExtra("StartLat", "34.3560").putExtra("StartLng", "107.2240")
                .putExtra("StartAddress", "宝鸡火车站");
        Activity select = build(SelectCityActivity.class, start).setup().get();
        ((EditText) select.findViewById(R.id.et_search)).setText("石鼓山");
        AdapterView<?> places = select.findViewById(R.id.search_list);
        waitFor(() -> places.getAdapter() != null && places.getAdapter().getCount() > 0);
        places.performItemClick(null, 0, 0);

        Activity list = follow(TransferListActivity.class);
        AdapterView<?> plans = list.findViewById(R.id.transfer_list);
        waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getCount() > 0);
        View plan = plans.getAdapter().getView(0, null, plans);
        assertEquals("3路", ((TextView) plan.findViewById(R.id.plan_lineName)).getText().toString());

        plans.performItemClick(null, 0, 0);
        Activity details = follow(TransferDetailsActivity.class);
        ViewGroup steps = details.findViewById(R.id.transfer_lin);
        assertNotNull(find(steps, "宝鸡火车站"));
        assertNotNull(find(steps, "石鼓山"));
    }

    @Test
    public void theWalkToANearStopIsDrawnAndNavigationAsksForAMapApp() {
        Activity near = build(NearSiteActivity.class).setup().get();
        AdapterView<?> five = near.findViewById(R.id.nearlist_five_lv);
        waitFor(() -> five.getChildCount() > 0 || (five.getAdapter() != null && five.getAdapter().getCount() > 0));
        waitFor(() -> five.getChildCount() > 0);
        five.getChildAt(0).findViewById(R.id.nearmap_tv_navigation).performClick();

        Activity walk = follow(WolkNavigationActivity.class);
        assertEquals("步行导航", text(walk, R.id.tv_bus_title));
        MapView map = walk.findViewById(R.id.map);
        waitFor(() -> map.getMap().getMapScreenMarkers().size() >= 2);
        List<String> titles = new ArrayList<>();
        for (Marker m : map.getMap().getMapScreenMarkers()) titles.add(m.getTitle());
        assertTrue(titles.toString(), titles.contains("终点"));

        // no map app on the device: the screen says so
        walk.findViewById(R.id.navigation_voice).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theStopsNearByShowOnTheMapAndAStopsCardOpensItsLines() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity near = build(NearSiteActivity.class).setup().get();
        near.findViewById(R.id.map_btn).performClick();
        ShadowLooper.idleMainLooper();
        MapView map = near.findViewById(R.id.mapview);
        assertNotNull(map);
        assertTrue(map.isShown());
        assertTrue(!near.findViewById(R.id.nearlist_five_lv).isShown());
        // one numbered marker a stop, nearest first, and a card a stop under the map
        waitFor(() -> map.getMap().getMapScreenMarkers().stream().anyMatch(m -> "1:中山东路".equals(m.getTitle())));
        androidx.viewpager.widget.ViewPager cards = near.findViewById(R.id.nearmap_viewpager);
        waitFor(() -> cards.getAdapter() != null && cards.getChildCount() > 0);
        View card = cards.getChildAt(0);
        assertEquals("中山东路", ((TextView) card.findViewById(R.id.nearmap_tv_stationname)).getText().toString());
        assertEquals("可乘路线：3路;K15路", ((TextView) card.findViewById(R.id.nearmap_tv_change)).getText().toString());

        card.findViewById(R.id.nearmap_iv_next).performClick();
        Activity site = follow(BusSiteActivity.class);
        assertEquals("中山东路", text(site, R.id.tv_bus_title));
        AdapterView<?> lines = site.findViewById(R.id.lv_bus_site);
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 4);
    }

    @Test
    public void aDestinationIsSearchedFromABusStopForTheLinesThatReachIt() {
        Intent start = new Intent().putExtra("stationId", "BJ03-0").putExtra("name", "中山东路");
        Activity site = build(BusSiteActivity.class, start).setup().get();
        site.findViewById(R.id.ll_destination_Search).performClick();
        Activity search = follow(DestinationSearchActivity.class);
        assertTrue(search.findViewById(R.id.ll_history_record).isShown());
        ((EditText) search.findViewById(R.id.et_search)).setText("石鼓山");
        assertTrue(search.findViewById(R.id.search_list).isShown());
        assertTrue(!search.findViewById(R.id.search_history_list).isShown());
        // the query from this stop is answered with the line that reaches the destination (the
        // screen logs the answer; nothing went wrong to toast about)
        String[] answer = {null};
        waitFor(() -> (answer[0] = org.robolectric.shadows.ShadowLog.getLogsForTag("DestinationSearch").stream()
                .map(l -> l.msg).filter(m -> m.contains("response")).reduce((a, b) -> b).orElse(null)) != null);
        assertTrue(answer[0], answer[0].contains("3路") && answer[0].contains("石鼓山") && !answer[0].contains("K15"));
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The position of the list row whose view shows the text. */
    private static int row(AdapterView<?> list, String text) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        if (adapter == null) return -1;
        for (int k = 0; k < adapter.getCount(); k++) {
            if (find(adapter.getView(k, null, (ViewGroup) list), text) != null) return k;
        }
        return -1;
    }

    /** As Screens.follow, kept to be closed in tearDown. */
    private <T extends Activity> T follow(Class<T> type) {
        return build(type, nextStarted(type)).setup().get();
    }

    /** Unlike Screens.find, also in rows not shown yet (row() renders them from the adapter). */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup g) {
            for (int k = 0; k < g.getChildCount(); k++) {
                View hit = find(g.getChildAt(k), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
