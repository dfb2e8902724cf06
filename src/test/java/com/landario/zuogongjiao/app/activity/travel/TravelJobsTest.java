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
 * by 中山东路): a bus stop's lines with a line's stops, buses, reversal and
 * map; the stops near by, as a list and on the map; a destination searched from a stop; a transfer
 * from a searched place with its plans and a plan's details; and the walking navigation to a near
 * stop. (The line search starts from the main screen's 出行 tab: OldestJobsTest.)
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
    public void aBusStopListsItsLinesAndALineOpensAtThatStopWithItsBusesReversalAndMap() {
        Intent start = new Intent().putExtra("stationId", "BJ05-0").putExtra("name", "人民公园");
        Activity site = build(BusSiteActivity.class, start).setup().get();
        assertEquals("人民公园", text(site, R.id.tv_bus_title));
        ViewGroup lines = site.findViewById(R.id.lv_bus_site);
        // both platforms of the stop: 3路 each way
        waitFor(site, () -> rows(lines).size() == 2);
        tapRow(row(lines, "宝鸡火车站"));
        Activity route = follow(BusRouteInfoActivity.class);
        assertEquals("3路", text(route, R.id.tv_bus_title));
        waitFor(() -> "石鼓山".equals(text(route, R.id.line_tv_start_site)));
        assertEquals("宝鸡火车站", text(route, R.id.line_tv_end_site));
        assertEquals("06:30-21:00", text(route, R.id.line_tv_serve_time));
        // the stops of the line side by side, the bus panels (none coming to 人民公园 this way) under them
        ViewGroup strip = route.findViewById(R.id.rv_bus_info);
        waitFor(route, () -> row(strip, "人民公园") != null);
        visible(route.findViewById(R.id.line_ll_businfo));

        // the stop tapped is the one collected, not the one nearest the user (中山东路)
        tap(find(root(route), "收藏"));
        Intent collect = nextStarted(com.landario.zuogongjiao.app.activity.collection.DialogActivity.class);
        assertEquals("人民公园", collect.getStringExtra("stationName"));
        assertEquals("BJ05-1", collect.getStringExtra("stationId"));

        // the other direction: the line runs both ways, the buses coming to 人民公园 show
        tap(find(root(route), "换向"));
        waitFor(route, () -> "宝鸡火车站".equals(text(route, R.id.line_tv_start_site)));
        waitFor(route, () -> seen(route.findViewById(R.id.line_tv_one_station_num)));
        assertTrue(text(route, R.id.line_tv_one_station_num).matches("\\d+站"));
        visible(route.findViewById(R.id.line_tv_one_station_license));
        assertTrue(text(route, R.id.line_tv_one_station_license).startsWith("陕C"));

        tap(route.findViewById(R.id.map_btn));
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
        ViewGroup five = near.findViewById(R.id.nearlist_five_lv);
        waitFor(near, () -> !rows(five).isEmpty());
        View first = rows(five).get(0);
        assertNotNull(find(first, "中山东路"));
        assertNotNull(find(first, "可乘路线：3，K15"));

        tapRow(first);
        Activity site = follow(BusSiteActivity.class);
        assertEquals("中山东路", text(site, R.id.tv_bus_title));
        ViewGroup lines = site.findViewById(R.id.lv_bus_site);
        waitFor(site, () -> rows(lines).size() == 4);
    }

    @Test
    public void aTransferToASearchedPlaceListsPlansAndAPlanShowsWhereToBoardAndAlight() {
        Intent start = new Intent().putExtra("falg", 1).putExtra("StartLat", "34.3560").putExtra("StartLng", "107.2240")
                .putExtra("StartAddress", "宝鸡火车站");
        Activity select = build(SelectCityActivity.class, start).setup().get();
        type(select, R.id.et_search, "石鼓山");
        ViewGroup places = select.findViewById(R.id.search_list);
        waitFor(select, () -> !rows(places).isEmpty());
        tapRow(rows(places).get(0));

        Activity list = follow(TransferListActivity.class);
        ViewGroup plans = list.findViewById(R.id.transfer_list);
        waitFor(list, () -> !rows(plans).isEmpty());
        View plan = rows(plans).get(0);
        assertEquals("3路", ((TextView) plan.findViewById(R.id.plan_lineName)).getText().toString());

        tapRow(plan);
        Activity details = follow(TransferDetailsActivity.class);
        ViewGroup steps = details.findViewById(R.id.transfer_lin);
        assertNotNull(find(steps, "宝鸡火车站"));
        assertNotNull(find(steps, "石鼓山"));
    }

    @Test
    public void theWalkToANearStopIsDrawnAndNavigationAsksForAMapApp() {
        Activity near = build(NearSiteActivity.class).setup().get();
        ViewGroup five = near.findViewById(R.id.nearlist_five_lv);
        waitFor(near, () -> !rows(five).isEmpty());
        tap(find(rows(five).get(0), "步行导航"));

        Activity walk = follow(WolkNavigationActivity.class);
        assertEquals("步行导航", text(walk, R.id.tv_bus_title));
        MapView map = walk.findViewById(R.id.map);
        waitFor(() -> map.getMap().getMapScreenMarkers().size() >= 2);
        List<String> titles = new ArrayList<>();
        for (Marker m : map.getMap().getMapScreenMarkers()) titles.add(m.getTitle());
        assertTrue(titles.toString(), titles.contains("终点"));

        // no map app on the device: the screen says so
        tap(walk.findViewById(R.id.navigation_voice));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theStopsNearByShowOnTheMapAndAStopsCardOpensItsLines() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity near = build(NearSiteActivity.class).setup().get();
        tap(near.findViewById(R.id.map_btn));
        MapView map = near.findViewById(R.id.mapview);
        visible(map);
        assertTrue(!near.findViewById(R.id.nearlist_five_lv).isShown());
        // one numbered marker a stop, nearest first, and a card a stop under the map
        waitFor(() -> map.getMap().getMapScreenMarkers().stream().anyMatch(m -> "1:中山东路".equals(m.getTitle())));
        androidx.viewpager.widget.ViewPager cards = near.findViewById(R.id.nearmap_viewpager);
        waitFor(() -> cards.getAdapter() != null && cards.getChildCount() > 0);
        View card = cards.getChildAt(0);
        assertEquals("中山东路", ((TextView) card.findViewById(R.id.nearmap_tv_stationname)).getText().toString());
        assertEquals("可乘路线：3路;K15路", ((TextView) card.findViewById(R.id.nearmap_tv_change)).getText().toString());

        tap(card.findViewById(R.id.nearmap_iv_next));
        Activity site = follow(BusSiteActivity.class);
        assertEquals("中山东路", text(site, R.id.tv_bus_title));
        ViewGroup lines = site.findViewById(R.id.lv_bus_site);
        waitFor(site, () -> rows(lines).size() == 4);
    }

    @Test
    public void aDestinationIsSearchedFromABusStopForTheLinesThatReachIt() {
        // a place picked before (the transfer's destination picker keeps it) is in the history
        Activity select = build(SelectCityActivity.class, new Intent().putExtra("falg", 1)).setup().get();
        type(select, R.id.et_search, "人民公园");
        ViewGroup places = select.findViewById(R.id.search_list);
        waitFor(select, () -> row(places, "人民公园(公交站)") != null);
        tapRow(row(places, "人民公园(公交站)"));

        Intent start = new Intent().putExtra("stationId", "BJ03-0").putExtra("name", "中山东路");
        Activity site = build(BusSiteActivity.class, start).setup().get();
        tap(site.findViewById(R.id.ll_destination_Search));
        Activity search = follow(DestinationSearchActivity.class);
        visible(row(search.findViewById(R.id.search_history_list), "人民公园(公交站)"));
        type(search, R.id.et_search, "石鼓山");
        ViewGroup found = search.findViewById(R.id.search_list);
        // the line from this stop that reaches the destination, and no other
        waitFor(search, () -> row(found, "3路") != null);
        assertEquals(1, rows(found).size());
        assertNotNull(find(row(found, "3路"), "开往石鼓山"));
        assertTrue(!search.findViewById(R.id.search_history_list).isShown());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** As Screens.follow, kept to be closed in tearDown. */
    private <T extends Activity> T follow(Class<T> type) {
        return build(type, nextStarted(type)).setup().get();
    }
}
