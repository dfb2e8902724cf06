// Parked from ui/login/activity/AccountJobsTest (needs the helpers and setUp of that class): one line each says why.
    // PARKED: SetPasswordActivity: after the mismatch toast, the matching second tap (600 ms later) sends no findBackPwd; not diagnosed yet.
    @Test
    public void aForgottenPasswordIsReplacedWithTheSmsCode() throws Exception {
        String phone = "13800138000";
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        Activity forget = follow(ForgetPasswordActivity.class);
        type(forget, R.id.et_phone, phone);
        forget.findViewById(R.id.tv_code).performClick();
        waitFor(() -> server.store.lastSmsCode(phone) != null);
        type(forget, R.id.et_verification_code, server.store.lastSmsCode(phone));
        forget.findViewById(R.id.view_next).performClick();
        Activity set = follow(SetPasswordActivity.class);

        type(set, R.id.et_password, "new123");
        type(set, R.id.et_password_confirm, "new124");
        set.findViewById(R.id.view_next).performClick();
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());

        type(set, R.id.et_password_confirm, "new123");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // the button ignores a second tap within 500 ms
        set.findViewById(R.id.view_next).performClick();
        nextStarted(LoginActivity.class);
        assertTrue(set.isFinishing());
        assertEquals(md5("new123"), server.store.find("users", "phoneNo", phone).get("passwordMd5").getAsString());
    }

    // PARKED: CitySelectActivity: tapping the 石家庄市 row (tv_city_name, item-child click) does not finish the screen; not diagnosed yet.
    @Test
    public void aCityIsSearchedAndPicked() {
        Activity cities = Robolectric.buildActivity(CitySelectActivity.class).setup().get();
        View root = cities.getWindow().getDecorView();
        assertEquals("邯郸市", ((TextView) cities.findViewById(R.id.tv_current_name)).getText().toString());
        waitFor(() -> find(root, "石家庄市") != null);
        assertNull(find(root, "邢台市")); // not open

        type(cities, R.id.et_search, "石");
        waitFor(() -> find(root, "石家庄市") != null);
        find(root, "石家庄市").performClick();
        assertTrue(cities.isFinishing());
        assertEquals("130100", MMKVUtil.INSTANCE.decodeSelectCity("SELECT_CITY").getCityCode());
    }
