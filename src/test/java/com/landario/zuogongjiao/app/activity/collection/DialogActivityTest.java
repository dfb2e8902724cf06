/*
 * Opens the collect dialog for one line stop, picks the 回家 tag and submits, then checks that the
 * stub server stored one favourite with that tag and user id and that the local database holds one
 * collected line. Setup starts a stub server and puts its URL in a system property before any
 * activity is built. Teardown stops the server and clears the sign-in preferences of Config's
 * context. The test writes its sign-in into those same preferences before collecting, which is
 * what makes the server copy expected.
 */
package com.landario.zuogongjiao.app.activity.collection;

import static com.landario.zuogongjiao.app.Screens.find;
import static com.landario.zuogongjiao.app.Screens.rows;
import static com.landario.zuogongjiao.app.Screens.tap;
import static com.landario.zuogongjiao.app.Screens.visible;
import static com.landario.zuogongjiao.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.collection.CollectionLineBean;
import com.landario.zuogongjiao.app.conf.Config;
import com.landario.zuogongjiao.app.db.LiteOrmManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** Collections: signed in, the collect dialog of the oldest line screen files a line stop under a tag on the server too. */
@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the previous test's application otherwise
        server = StubServer.start(0);
        System.setProperty("zgj.server.url", server.url());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Config's static context is read by reflection; the clear only runs when Config holds
        // one, so the next test does not start signed in.
        java.lang.reflect.Field f = Config.class.getDeclaredField("context");
        f.setAccessible(true);
        if (f.get(null) != null) {
            ((Context) f.get(null)).getSharedPreferences("user_login", Context.MODE_PRIVATE).edit().clear().commit();
        }
    }

    private DialogActivity collect() {
        Intent start = new Intent().putExtra("stationName", "人民路口").putExtra("routeId", "1301")
                .putExtra("routeName", "1路").putExtra("direction", "0").putExtra("endStation", "邯郸东站")
                .putExtra("stationId", "HD02-0").putExtra("selectedStation", 2);
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class, start).setup().get();
        ListView tags = activity.findViewById(R.id.id_myList);
        // Three tags are expected in the list before any is picked.
        assertEquals(3, rows(tags).size());
        // find returns the view holding the text, so the loop climbs to the ListView's direct
        // child, the row, which getPositionForView needs to give its position.
        View row = find(tags, "回家");
        while (row.getParent() != tags) row = (View) row.getParent();
        // performItemClick runs the list's item listener as a tap on that row would; the last
        // argument is the row id.
        tags.performItemClick(visible(row), tags.getPositionForView(row), 1);
        tap(activity.findViewById(R.id.btn_submit));
        // Submitting is expected to close the dialog.
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void signedInTheServerKeepsItTooUnderTheTag() throws Exception {
        // conf.Config reads the sign-in through the context it took when first loaded.
        java.lang.reflect.Field f = Config.class.getDeclaredField("context");
        f.setAccessible(true);
        // Falls back to the application when Config has no context yet.
        Context configContext = f.get(null) != null ? (Context) f.get(null) : RuntimeEnvironment.getApplication();
        configContext.getSharedPreferences("user_login", Context.MODE_PRIVATE)
                .edit().putString("isLogin_1", "true").putString("userId_1", "10001").commit();
        collect();
        // The server row may arrive after the submit returns, so the test polls until the table is
        // no longer empty.
        waitFor(() -> !server.store.table("oldFavorites").isEmpty());
        List<JsonObject> rows = server.store.table("oldFavorites");
        assertEquals(1, rows.size());
        assertEquals("回家", rows.get(0).get("tag").getAsString());
        assertEquals("10001", rows.get(0).get("userId").getAsString());
        assertEquals(1, LiteOrmManager.getInstance().getQueryAll(CollectionLineBean.class).size());
    }
}
