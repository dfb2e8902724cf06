// Parked: the user name reaches the server, but the sex change (rl_woman, then back) is not stored within the wait; not yet found why.
    @Test
    public void editTheNameAndSexFromThePersonalData() {
        String id = signIn(PHONE);
        Activity data = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        data.findViewById(R.id.rl_user_name).performClick();
        Activity name = follow(UserNameActivity.class);
        type(name, R.id.et_user_name, "小坐");
        name.findViewById(R.id.back_btn).performClick();
        JsonObject u = server.store.find("users", "userId", id);
        waitFor(() -> "小坐".equals(u.get("userName").getAsString()));

        data.findViewById(R.id.rl_user_sex).performClick();
        Activity sex = follow(SexActivity.class);
        sex.findViewById(R.id.rl_woman).performClick();
        sex.findViewById(R.id.back_btn).performClick();
        waitFor(() -> "0".equals(u.get("sex").getAsString()));
    }
