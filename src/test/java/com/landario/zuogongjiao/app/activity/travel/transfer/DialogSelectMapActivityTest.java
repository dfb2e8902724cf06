/*
 * Starts the map-choice screen with a destination as extras, taps its row for the
 * com.autonavi.minimap app, checks that the recorded navigation intent carries those coordinates,
 * then taps cancel and checks that the screen finishes.
 */
package com.landario.zuogongjiao.app.activity.travel.transfer;

import static com.landario.zuogongjiao.app.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.landario.zuogongjiao.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogSelectMapActivityTest {

    @Test
    public void gaodeOpensNavigationToTheDestinationAndCancelCloses() {
        // The doubles 34.26 and 108.94 must come back unchanged in the data string as
        // "lat=34.26&lon=108.94".
        Intent start = new Intent().putExtra("endlat", 34.26).putExtra("endlng", 108.94);
        ActivityController<DialogSelectMapActivity> controller =
                Robolectric.buildActivity(DialogSelectMapActivity.class, start).setup();
        DialogSelectMapActivity activity = controller.get();

        tap(activity.findViewById(R.id.selectmap_lin_daode));
        // Reads the intent that the tap recorded; if the tap started nothing, the next line fails
        // with a null.
        Intent navi = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        // Passing the data string as the message shows the actual URI when the check fails.
        assertTrue(navi.getDataString(), navi.getDataString().contains("lat=34.26&lon=108.94"));

        tap(activity.findViewById(R.id.selectmap_re_cancel));
        assertTrue(activity.isFinishing());
    }
}
