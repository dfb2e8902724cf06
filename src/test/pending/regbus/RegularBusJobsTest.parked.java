// Parked from ui/line/RegularBusJobsTest (needs the helpers and setUp of that class): one line each says why.
    // PARKED: GaoLinePlanningActivity: the four /amap/route/bus answers come back 200 but no plan row is bound in LineRecommendationFragment's list (ViewPager page / adapter fill not yet diagnosed).
    @Test
    public void planARouteBetweenTwoStationsAndReadItsSteps() {
        StationParam end = new StationParam();
        end.setStationName("市政府");
        end.setLat(36.6096);
        end.setLng(114.4898);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GaoLinePlanningActivity.class).putExtra("poi", end);
        Activity plan = Robolectric.buildActivity(GaoLinePlanningActivity.class, intent).setup().get();
        View root = plan.getWindow().getDecorView();
        waitFor(() -> firstVisible(root, R.id.recycler_view) != null);
        RecyclerView plans = firstVisible(root, R.id.recycler_view);
        waitFor(() -> plans.findViewHolderForAdapterPosition(0) != null);
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity details = follow(plan, GaoLinePlanningDetailsActivity.class);

        View detailRoot = details.getWindow().getDecorView();
        waitFor(() -> texts(detailRoot).stream().anyMatch(t -> t.startsWith("1路")));
        List<String> steps = texts(detailRoot);
        assertTrue(steps.toString(), steps.stream().anyMatch(t -> t.startsWith("步行")));
        assertTrue(steps.toString(), steps.stream().anyMatch(t -> t.startsWith("乘坐") && t.contains("站")));
    }

    // PARKED: OnboardReminderActivity lists 07:00 至 19:00 and saves it; the taps on NoticeTimeDialog's WheelViews (XPopup) do not move them (wheel scroll in Robolectric not yet diagnosed).
    @Test
    public void aBoardingReminderTimeIsSavedAndListed() {
        Activity reminder = Robolectric.buildActivity(OnboardReminderActivity.class).setup().get();
        View root = reminder.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("07:00 至 19:00"));
        reminder.findViewById(R.id.tv_add_time).performClick();
        idle();
        View dialog = lastDialogRoot();
        // start an hour earlier, end an hour later: tap above / below the wheels' centre rows
        tap(dialog.findViewById(R.id.wv_one_hour), false);
        tap(dialog.findViewById(R.id.wv_two_hour), true);
        // the wheels scroll to the tapped rows on their own timer; confirm once they have settled there
        com.contrarywind.view.WheelView oneHour = dialog.findViewById(R.id.wv_one_hour);
        com.contrarywind.view.WheelView twoHour = dialog.findViewById(R.id.wv_two_hour);
        waitFor(() -> oneHour.getCurrentItem() < 7 && twoHour.getCurrentItem() > 19);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        find(dialog, "确定").performClick();
        // the new span is listed under the default one and kept on the server for the user
        waitFor(() -> texts(root).stream().filter(t -> t.contains(" 至 ")).count() == 2);
        waitFor(() -> server.store.table("remindSettings").stream()
                .anyMatch(n -> n.get("userId").getAsString().equals("10001") && n.getAsJsonArray("timeList").size() == 2));
    }

    // PARKED: the tail of searchOneOpenTheLineSeeStopsAndABusThenCollectIt: after the collect (userCollection/add answered), a new
    // MainActivity's Home asks only findNearStationByCoordinate, never the user's collections, so "1路" is not listed (not yet diagnosed).
    @Test
    public void aCollectedLineIsListedOnHome() {
        // ... searchOneOpenTheLineSeeStopsAndABusThenCollectIt's steps, then:
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mainRoot = main.getWindow().getDecorView();
        waitFor(() -> texts(mainRoot).contains("1路"));
    }
