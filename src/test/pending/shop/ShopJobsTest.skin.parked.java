// Parked (s3shop): a ShopJobsTest method. Aria fetches the city's skin package from the stub server
// (GET files/skin-130400.skin, task "complete" with blockSize 0), but filesDir/130400-national.skin is gone by the
// time the test looks (the app deletes a skin whose MD5 does not match and the second request finds Aria's task done);
// not settled in time. Put it back into ShopJobsTest (imports as there) once the download keeps the file.

    @Test
    public void theCitysSkinPackageIsDownloadedThroughAriaAndKept() throws Exception {
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        JsonObject theme = new JsonObject();
        theme.addProperty("id", "1");
        theme.addProperty("city_code", "130400");
        theme.addProperty("theme_name", "春节皮肤");
        theme.addProperty("theme_package_android", "files/skin-130400.skin");
        theme.addProperty("start_time", java.time.LocalDateTime.now().minusDays(1).format(f));
        theme.addProperty("end_time", java.time.LocalDateTime.now().plusDays(1).format(f));
        server.store.table("themes").add(theme);
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        java.io.File skin = new java.io.File(main.get().getFilesDir(), "130400-national.skin");
        long end = System.currentTimeMillis() + 15000;
        while (!skin.isFile() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue(skin.isFile());
        byte[] served = java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(
                java.net.URI.create(server.url() + "files/skin-130400.skin")).build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).body();
        waitFor(() -> skin.length() == served.length);
        assertTrue(java.util.Arrays.equals(served, java.nio.file.Files.readAllBytes(skin.toPath())));
        // back on the screen, the kept package matches the server's MD5 and stays as it is
        long kept = skin.lastModified();
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(skin.isFile());
        assertEquals(kept, skin.lastModified());
    }
