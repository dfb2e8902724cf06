// Parked from ui/green/GreenJobsTest (needs its setUp, waitFor and imports of Sensor, SensorEvent, SensorManager,
// ShadowSensor, SensorEventBuilder, ServiceController).
    // PARKED: StepService counts into ObjectBox, whose JVM native library is served for x86-64 only; on this Arm machine
    // the store is off (SdkInit) and ObjectBox.updateTodayStep fails with a NullPointerException at getStepBox().
    @Test
    public void theStepServiceCountsTheGyroscopesStepsIntoObjectBox() {
        // a phone without a system step provider: the app counts steps itself from the gyroscope
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadowOf(sm).addSensor(gyroscope);
        ServiceController<StepService> steps = Robolectric.buildService(StepService.class).create().startCommand(0, 1);
        // walking swings the phone about its z axis: a peak every other sample, 25 samples (12 peaks, 15 steps)
        for (int k = 0; k < 25; k++) {
            SensorEvent e = SensorEventBuilder.newBuilder(gyroscope, new float[]{0f, 0f, k % 2 == 1 ? 1.0f : 0f}).build();
            shadowOf(sm).sendSensorEventToListeners(e, gyroscope);
        }
        // the walk screen reads today's count from ObjectBox
        Activity walk = Robolectric.buildActivity(GreenWalkActivity.class).setup().get();
        waitFor(() -> "15".equals(((TextView) walk.findViewById(R.id.tvWalkCount)).getText().toString()));
        steps.destroy();
    }

