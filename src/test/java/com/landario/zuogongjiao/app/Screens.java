package com.landario.zuogongjiao.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.landario.zuogongjiao.app.ui.citys.CityBean;
import com.landario.zuogongjiao.app.util.MMKVUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** What the tests do on the app's screens: wait, find, read and tap. One wait limit for all. */
public final class Screens {
    /** How long a wait may take before it fails (generous: CI runs on a slow 2-core machine). */
    public static final Duration LIMIT = Duration.ofSeconds(20);
    /** App time that passes on the main looper in each round of a wait (delayed posts, frames). */
    public static final Duration STEP = Duration.ofMillis(100);

    private Screens() {
    }

    /** The city the user picked and is located in: 邯郸市, at 邯郸火车站. */
    public static void inHandan() {
        CityBean city = new CityBean();
        city.setCityCode("130400");
        city.setCityName("邯郸市");
        city.setLatitude(36.6090);
        city.setLongitude(114.4700);
        MMKVUtil.INSTANCE.encodeSelectCity("SELECT_CITY", city);
        MMKVUtil.INSTANCE.encodeLocationCity("LOCATION_CITY", city);
    }

    /** Runs what the main looper holds for now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until ok holds, letting the main looper and app time go on; fails after LIMIT. */
    public static void waitFor(BooleanSupplier ok) {
        waitFor(ok, () -> "");
    }

    /** As waitFor, saying what seen tells (e.g. what the screen showed) when it times out. */
    public static void waitFor(BooleanSupplier ok, Supplier<?> seen) {
        long end = System.nanoTime() + LIMIT.toNanos();
        while (!ok.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out " + seen.get() + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
            }
            pause();
        }
    }

    /** One step of app time, then a little real time for replies on other threads. */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(STEP);
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the activity shows the text. */
    public static void waitFor(Activity a, String text) {
        waitFor(a, () -> find(root(a), text) != null);
    }

    /** As waitFor, saying what the activity showed when it times out. */
    public static void waitFor(Activity a, BooleanSupplier ok) {
        waitFor(ok, () -> "on " + a.getClass().getSimpleName() + ": " + texts(root(a)));
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The window of the newest dialog. */
    public static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Whether a user sees v: shown and laid out with a size (a view in a scrolling parent may need a scroll). */
    public static boolean seen(View v) {
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
    }

    /** Fails unless a user can see v on the screen: shown, with a size, and inside its window once scrolled to. */
    public static View visible(View v) {
        if (v == null) throw new AssertionError("no such view");
        shadowOf(Looper.getMainLooper()).idleFor(STEP);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(STEP);
        for (int k = 0; k < 40 && !(seen(v) && v.getGlobalVisibleRect(new Rect())); k++) pause(); // a sheet or page still settling (it may wait for a reply)
        if (!seen(v) || !v.getGlobalVisibleRect(new Rect())) {
            String name = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
            throw new AssertionError("a user can't see " + v.getClass().getSimpleName() + " " + name
                    + (v instanceof TextView t ? " '" + t.getText() + "'" : "") + " (shown " + v.isShown()
                    + ", " + v.getWidth() + "x" + v.getHeight() + ")");
        }
        return v;
    }

    /** The first TextView under v that a user sees showing exactly the text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView t && seen(t) && text.contentEquals(t.getText())) return v;
        if (v instanceof ViewGroup g) {
            for (int k = 0; k < g.getChildCount(); k++) {
                View f = find(g.getChildAt(k), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The texts of the TextViews under v that a user sees, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView t && seen(t)) out.add(t.getText().toString());
        if (v instanceof ViewGroup g) for (int k = 0; k < g.getChildCount(); k++) collect(g.getChildAt(k), out);
    }

    /** The text of the activity's TextView with the id ("" where it has none). */
    public static String text(Activity a, int id) {
        TextView t = a.findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    /** The view a tap on v lands on: v, or its nearest clickable parent (a list row). */
    public static View tapped(View v) {
        while (v != null && !v.isClickable() && v.getParent() instanceof View p) v = p;
        return v;
    }

    /** A tap on v (see tapped), which a user must see, then the main looper runs what it posted. */
    public static void tap(View v) {
        String was = v instanceof TextView t ? t.getText().toString() : null;
        visible(v);
        // a list that got new data while the screen settled may have bound the row to another item: tap the one showing it now
        if (was != null && !was.contentEquals(((TextView) v).getText())) v = visible(find(v.getRootView(), was));
        tapped(v).performClick();
        idle();
    }

    /** Types the text into the activity's EditText with the id, which a user must see. */
    public static void type(Activity a, int id, String text) {
        type((EditText) a.findViewById(id), text);
    }

    /** Types the text into the EditText, which a user must see. */
    public static void type(EditText e, String text) {
        ((EditText) visible(e)).setText(text);
        idle();
    }

    /** The rows of the list that are laid out with a size (what a user sees of it, scrolling). */
    public static List<View> rows(ViewGroup list) {
        List<View> out = new ArrayList<>();
        if (seen(list)) for (int k = 0; k < list.getChildCount(); k++) if (seen(list.getChildAt(k))) out.add(list.getChildAt(k));
        return out;
    }

    /** The laid-out row of the list that shows the text, or null. */
    public static View row(ViewGroup list, String text) {
        for (View r : rows(list)) if (find(r, text) != null) return r;
        return null;
    }

    /** A tap on a list's row, which a user must see: the list's item click. */
    public static void tapRow(View row) {
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) visible(row).getParent();
        int at = list.getPositionForView(row);
        list.performItemClick(row, at, list.getItemIdAtPosition(at));
        idle();
    }

    /** Waits for the next screen the activity starts, checks its type and starts it as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Waits until the app starts a screen of the type (others started meanwhile are passed over); its intent. */
    public static Intent nextStarted(Class<? extends Activity> type) {
        return nextStarted(type, null);
    }

    private static Intent nextStarted(Class<? extends Activity> type, Activity from) {
        List<String> others = new ArrayList<>();
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) next[0] = i;
            else if (i != null) others.add(String.valueOf(i.getComponent()));
            return next[0] != null;
        }, () -> "for " + type.getSimpleName() + (from == null ? "" : " from " + from.getClass().getSimpleName())
                + "; started instead: " + others);
        return next[0];
    }

    /** The screen of the type that the app starts next (see nextStarted), started as the system would. */
    public static <T extends Activity> T follow(Class<T> type) {
        return follow(null, type);
    }

    /** As follow(type), naming the screen it comes from when it times out. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, nextStarted(type, from)).setup().get();
    }

    public static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }
}
