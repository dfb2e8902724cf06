package com.landario.zuogongjiao.app.ui.green;

import static com.landario.zuogongjiao.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.green.activity.GreenWalkActivity;
import com.vivo.healthservice.kit.HealthKitManager;
import com.vivo.healthservice.kit.bean.Permission;
import com.vivo.healthservice.kit.bean.data.DataType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The walk screen picks its step source by Build.BRAND (KeepAliveUtil.isVIVO): on a vivo phone
 * ObjectBox.getTodayStep asks VivoUtils, which queries vivo Health Kit (here its stand-in, a
 * device without data) and, finding no steps there, falls back to the app's own count.
 */
@RunWith(RobolectricTestRunner.class)
public class GreenWalkVivoStepsTest {
    private StubServer server;

    @Before
    public void start() {
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the previous test's application otherwise
        server = StubServer.start(0);
        System.setProperty("zgj.server.url", server.url());
        ShadowBuild.setBrand("vivo");
        ShadowBuild.setManufacturer("vivo");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void onAVivoPhoneTheWalkScreenReadsStepsThroughVivoHealthKit() {
        Activity a = Robolectric.buildActivity(GreenWalkActivity.class).setup().get();
        // the vivo query ran and answered no steps, so VivoUtils fell back to the app's own count
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> String.valueOf(l.msg).contains("自己计步")));
        waitFor(() -> "0".equals(((TextView) a.findViewById(R.id.tvWalkCount)).getText().toString()));
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> String.valueOf(l.msg).contains("vivo系统")));
        // the screen asked vivo Health Kit for the steps permission, and the health service holds it
        List<Permission> granted = new ArrayList<>();
        HealthKitManager.getInstance(RuntimeEnvironment.getApplication()).getPermissionController()
                .getDataAuth(r -> { if (r.isSuccess() && r.getData() != null) granted.addAll(r.getData()); });
        waitFor(() -> !granted.isEmpty());
        assertEquals(DataType.STEPS_DELTA.getName(), granted.get(0).getDataTypeName());
    }
}
