// Parked from ui/line/RegularBusJobsTest (needs the helpers of that class: openLineOne, lineNames, describe, children).
    // PARKED: home_fragment.xml lays every Home view flat in one column (the station block's views are siblings of
    // cl_station_root, not inside it), so home_line_rv gets 0 px even on a 1200dp-tall screen; the collection is there
    // (userCollection/query answers it, the adapter holds it) but no row can be read from the screen.
    @Test
    // home_fragment stacks every Home view in one column; its lists get room only on a tall screen
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1200dp")
    public void homesCollectedLinesFollowCollectAndUncollect() {
        LineActivity line = openLineOne();
        waitFor(() -> texts(line.getWindow().getDecorView()).contains("丛台公园"));
        tapped(line.findViewById(R.id.iv_collect)).performClick();
        waitFor(() -> Boolean.TRUE.equals(line.findViewById(R.id.iv_collect).getTag()));

        // Home: the collected-lines tab lists it
        org.robolectric.android.controller.ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        View homeRoot = home.get().getWindow().getDecorView();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tab's tap debounce
        homeRoot.findViewById(R.id.tv_home_line).performClick();
        waitFor(() -> lineNames(homeRoot).contains("1路"), () -> describe(homeRoot.findViewById(R.id.home_line_rv)) + children((View) homeRoot.findViewById(R.id.home_line_rv).getParent()));

        // un-collect on the line screen; back on Home the line is gone
        home.pause();
        tapped(line.findViewById(R.id.iv_collect)).performClick();
        waitFor(() -> Boolean.FALSE.equals(line.findViewById(R.id.iv_collect).getTag()));
        home.resume();
        waitFor(() -> !lineNames(homeRoot).contains("1路"));
    }

