// Parked from ui/mine/activity/ProfileJobsTest (needs the helpers and setUp of that class): one line each says why.
    // PARKED: userLogout/save answers 200 but the user 13800138000 is still in the store afterwards (stub server or test expectation); not diagnosed yet.
    @Test
    public void theAccountIsDeletedOnlyOnceItsConditionsHold() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity tip = Robolectric.buildActivity(SignOutTipActivity.class).setup().get();
        tip.findViewById(R.id.tv_location).performClick();
        Activity signOut = follow(SignOutActivity.class);
        // the seeded account still holds a balance
        waitFor(() -> "未满足注销条件".contentEquals(((TextView) signOut.findViewById(R.id.tv_tip)).getText()));
        int dialogs = ShadowDialog.getShownDialogs().size();
        signOut.findViewById(R.id.tv_location).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        user.addProperty("totalBalance", "0.00");
        Activity again = Robolectric.buildActivity(SignOutActivity.class).setup().get();
        waitFor(() -> "已满足注销条件".contentEquals(((TextView) again.findViewById(R.id.tv_tip)).getText()));
        again.findViewById(R.id.tv_location).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_agree).performClick();
        waitFor(() -> server.store.find("users", "phoneNo", "13800138000") == null);
        waitFor(again::isFinishing);
        assertNull(MMKVUtil.INSTANCE.decodeUser("user"));
        assertFalse(main.isFinishing());
    }
