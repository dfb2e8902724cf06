/* Stand-in for vivo Health Kit: the statistics kinds of health data. */
package com.vivo.healthservice.kit.bean.data;

public class StatisticsDataType extends DataType {
    public static final StatisticsDataType STATISTICS_ACTIVITY_EFFECT = new StatisticsDataType("STATISTICS_ACTIVITY_EFFECT");
    public static final StatisticsDataType STATISTICS_ACTIVITY_PACE = new StatisticsDataType("STATISTICS_ACTIVITY_PACE");
    public static final StatisticsDataType STATISTICS_ALTITUDE = new StatisticsDataType("STATISTICS_ALTITUDE");
    public static final StatisticsDataType STATISTICS_BLOOD_PRESSURE = new StatisticsDataType("STATISTICS_BLOOD_PRESSURE");
    public static final StatisticsDataType STATISTICS_CALORIES_TOTAL = new StatisticsDataType("STATISTICS_CALORIES_TOTAL");
    public static final StatisticsDataType STATISTICS_CLIMBING_FLOOR_TOTAL = new StatisticsDataType("STATISTICS_CLIMBING_FLOOR_TOTAL");
    public static final StatisticsDataType STATISTICS_DISTANCE_TOTAL = new StatisticsDataType("STATISTICS_DISTANCE_TOTAL");
    public static final StatisticsDataType STATISTICS_DYNAMIC_CALORIES_BURNT_TOTAL = new StatisticsDataType("STATISTICS_DYNAMIC_CALORIES_BURNT_TOTAL");
    public static final StatisticsDataType STATISTICS_EXERCISE_HEART_RATE = new StatisticsDataType("STATISTICS_EXERCISE_HEART_RATE");
    public static final StatisticsDataType STATISTICS_EXERCISE_INTENSITY = new StatisticsDataType("STATISTICS_EXERCISE_INTENSITY");
    public static final StatisticsDataType STATISTICS_EXERCISE_SWOLF = new StatisticsDataType("STATISTICS_EXERCISE_SWOLF");
    public static final StatisticsDataType STATISTICS_HEART_RATE = new StatisticsDataType("STATISTICS_HEART_RATE");
    public static final StatisticsDataType STATISTICS_HEART_RATE_VARIABILITY = new StatisticsDataType("STATISTICS_HEART_RATE_VARIABILITY");
    public static final StatisticsDataType STATISTICS_PACE = new StatisticsDataType("STATISTICS_PACE");
    public static final StatisticsDataType STATISTICS_RESTING_CALORIES_TOTAL = new StatisticsDataType("STATISTICS_RESTING_CALORIES_TOTAL");
    public static final StatisticsDataType STATISTICS_RESTING_HEART_RATE = new StatisticsDataType("STATISTICS_RESTING_HEART_RATE");
    public static final StatisticsDataType STATISTICS_RUN_POSTURE = new StatisticsDataType("STATISTICS_RUN_POSTURE");
    public static final StatisticsDataType STATISTICS_SKIING_DISTANCE_TOTAL = new StatisticsDataType("STATISTICS_SKIING_DISTANCE_TOTAL");
    public static final StatisticsDataType STATISTICS_SKIP_COUNT_TOTAL = new StatisticsDataType("STATISTICS_SKIP_COUNT_TOTAL");
    public static final StatisticsDataType STATISTICS_SKIP_SPEED = new StatisticsDataType("STATISTICS_SKIP_SPEED");
    public static final StatisticsDataType STATISTICS_SLEEP = new StatisticsDataType("STATISTICS_SLEEP");
    public static final StatisticsDataType STATISTICS_SPEED = new StatisticsDataType("STATISTICS_SPEED");
    public static final StatisticsDataType STATISTICS_SPO2 = new StatisticsDataType("STATISTICS_SPO2");
    public static final StatisticsDataType STATISTICS_STEPS_RATE = new StatisticsDataType("STATISTICS_STEPS_RATE");
    public static final StatisticsDataType STATISTICS_STEPS_TOTAL = new StatisticsDataType("STATISTICS_STEPS_TOTAL");
    public static final StatisticsDataType STATISTICS_STRESS = new StatisticsDataType("STATISTICS_STRESS");
    public static final StatisticsDataType STATISTICS_SWIMMING_DISTANCE_TOTAL = new StatisticsDataType("STATISTICS_SWIMMING_DISTANCE_TOTAL");
    public static final StatisticsDataType STATISTICS_SWIMMING_PACE = new StatisticsDataType("STATISTICS_SWIMMING_PACE");
    public static final StatisticsDataType STATISTICS_SWIMMING_PULL_RATE = new StatisticsDataType("STATISTICS_SWIMMING_PULL_RATE");
    public static final StatisticsDataType STATISTICS_SWIMMING_STROKE_COUNT_TOTAL = new StatisticsDataType("STATISTICS_SWIMMING_STROKE_COUNT_TOTAL");
    public static final StatisticsDataType STATISTICS_WEIGHT = new StatisticsDataType("STATISTICS_WEIGHT");

    protected StatisticsDataType(String constantName) {
        super(constantName);
    }
}
