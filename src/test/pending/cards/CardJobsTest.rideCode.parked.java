// Parked from ui/card/CardJobsTest (needs its setUp, windows/texts helpers and imports of Dialog, RecyclerView, CityBean, ShadowDialog).
    // PARKED: the Code tab shows the card number and "账户余额: 20.00" (passes since the stub answers the unsigned getWalletInfo and the
    // ride code as hex), but after 充值 the first shown dialog has no tv_ok (another popup comes first, not yet told apart) and the test runs ~45 s.
    @Test
    public void theRideCodeShowsTheWalletAndARechargeStaysUnpaid() {
        CityBean city = new CityBean();
        city.setCityCode("130400");
        city.setCityName(server.store.find("cities", "cityCode", "130400").get("cityName").getAsString());
        MMKVUtil.INSTANCE.encodeSelectCity("SELECT_CITY", city);
        Activity main = Robolectric.buildActivity(com.landario.zuogongjiao.app.ui.main.MainActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the tabs' tap debounce
        main.findViewById(R.id.iv_scan_code).performClick();
        // the Code tab: the wallet's card number and balance (seed: 20.00)
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_code_num)).length() > 0);
        waitFor(() -> texts(main).contains("账户余额: 20.00"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        main.findViewById(R.id.tv_top_up).performClick();
        // the amounts sheet: the first package, then OK; the pay-type sheet: OK (the pay stand-in answers unpaid)
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        Dialog amounts = lastShown();
        waitFor(() -> ((RecyclerView) amounts.findViewById(R.id.rv)).getChildCount() > 0);
        ((RecyclerView) amounts.findViewById(R.id.rv)).getChildAt(0).performClick();
        amounts.findViewById(R.id.tv_ok).performClick();
        Dialog[] payType = {null};
        waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d != amounts && d.findViewById(R.id.iv_alipay_select) != null)
                .peek(d -> payType[0] = d).count() > 0);
        payType[0].findViewById(R.id.tv_ok).performClick();
        waitFor(() -> !server.store.table("walletOrders").isEmpty());
        assertEquals("0", server.store.table("walletOrders").get(0).get("state").getAsString());
    }

    private static Dialog lastShown() {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) last = d;
        return last;
    }

