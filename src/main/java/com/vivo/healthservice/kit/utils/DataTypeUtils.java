/*
 * Builds, once per process, a set of name-keyed lookup tables over the DataType and
 * StatisticsDataType constants and answers queries against them. Callers can ask whether a name is
 * known, whether it is a statistics type, whether it may be shown in the UI or is a health record,
 * and which base type a name should be queried through. getDatabase lazily creates the single
 * instance, and its constructor runs the init methods in a fixed order. initAllDataTypeMap must
 * come after the base and summary maps are filled, because it copies them. Every table is keyed by
 * getName(), and no method writes to the tables after construction.
 */
package com.vivo.healthservice.kit.utils;

import com.vivo.healthservice.kit.bean.data.DataType;
import com.vivo.healthservice.kit.bean.data.StatisticsDataType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.vivo.healthservice.kit.bean.data.DataType.*;
import static com.vivo.healthservice.kit.bean.data.StatisticsDataType.*;

/**
 * The private constructor means getDatabase is the only way to obtain an instance, so all callers
 * share one set of tables.
 */
public final class DataTypeUtils {

    /**
     * Keys are the names of the statistics constants, filled by initSummaryDataTypeMap;
     * isSummaryDataType only checks membership here.
     */
    private Map<String, DataType> summaryDataTypeMap = new HashMap<>();
    /**
     * Filled by initScopeDataTypeMap, not by initBaseScopeDataTypeMap. It holds the base, dietary
     * and symptom types, and it is the source for getBaseDataType and getPermissionDataTypes.
     */
    private Map<String, DataType> baseDataTypeMap = new HashMap<>();
    /**
     * Only the SLEEP and WORKOUT names are keys; each maps to the group of types that belong under
     * that parent.
     */
    private Map<String, Map<String, DataType>> scopeListDataTypeMap = new HashMap<>();
    /**
     * Filled by two methods: initBaseScopeDataTypeMap maps base names, then
     * initSummaryScopeDataTypeMap maps statistics names. Because of that order, a statistics name
     * equal to a base name would keep the statistics mapping.
     */
    private Map<String, DataType> scopeDataTypeMap = new HashMap<>();
    /**
     * Union of the base and summary tables plus three extra types. It backs getDataType and
     * checkValid.
     */
    private Map<String, DataType> allDataTypeMap = new HashMap<>();
    /**
     * Each type put here is also put into baseDataTypeMap, but several base types such as SPEED,
     * LOCATION and the walking metrics are left out.
     */
    private Map<String, DataType> uiShowDataTypeMap = new HashMap<>();
    private Map<String, DataType> healthDataTypeMap = new HashMap<>();

    /**
     * volatile makes the write of INSTANCE happen after the constructor has filled every map, so a
     * thread that sees a non-null value in the unsynchronized first check also sees the filled
     * tables.
     */
    private static volatile DataTypeUtils INSTANCE;

    private DataTypeUtils() {
        initScopeDataTypeMap();
        initSummaryDataTypeMap();
        initBaseScopeDataTypeMap();
        initSummaryScopeDataTypeMap();
        initScopeListDataTypeMap();
        // Must run after initScopeDataTypeMap and initSummaryDataTypeMap; called earlier, it would
        // copy two empty maps and getDataType would only know the three extra types.
        initAllDataTypeMap();
        initUiShowDataTypeMap();
        initHealthDataTypeMap();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops a second thread that waited on the lock from building another instance.
     */
    public static DataTypeUtils getDatabase() {
        if (INSTANCE == null) {
            synchronized (DataTypeUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataTypeUtils();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Builds a new map from name to type; for a repeated name the later argument wins, and with no
     * arguments the result is empty. Used by initScopeListDataTypeMap to build each group.
     */
    public static Map<String, DataType> dataTypeMap(DataType... dataType) {
        Map<String, DataType> map = new HashMap<>();
        for (DataType type : dataType) {
            map.put(type.getName(), type);
        }
        return map;
    }

    /**
     * Takes a raw Map so one helper can fill every Map<String, DataType> field; the key is always
     * the type's own name.
     */
    private static void put(Map map, DataType dataType) {
        map.put(dataType.getName(), dataType);
    }

    /**
     * Registers each statistics type under its own name. These names are what isSummaryDataType
     * recognises and what initAllDataTypeMap adds on top of the base types.
     */
    private void initSummaryDataTypeMap() {
        put(summaryDataTypeMap, STATISTICS_WEIGHT);
        put(summaryDataTypeMap, STATISTICS_STEPS_TOTAL);
        put(summaryDataTypeMap, STATISTICS_DISTANCE_TOTAL);
        put(summaryDataTypeMap, STATISTICS_SWIMMING_DISTANCE_TOTAL);
        put(summaryDataTypeMap, STATISTICS_SKIING_DISTANCE_TOTAL);
        put(summaryDataTypeMap, STATISTICS_CALORIES_TOTAL);
        put(summaryDataTypeMap, STATISTICS_RESTING_CALORIES_TOTAL);
        put(summaryDataTypeMap, STATISTICS_DYNAMIC_CALORIES_BURNT_TOTAL);
        put(summaryDataTypeMap, STATISTICS_SPEED);
        put(summaryDataTypeMap, STATISTICS_STEPS_RATE);
        put(summaryDataTypeMap, STATISTICS_PACE);
        put(summaryDataTypeMap, STATISTICS_ALTITUDE);
        put(summaryDataTypeMap, STATISTICS_CLIMBING_FLOOR_TOTAL);
        put(summaryDataTypeMap, STATISTICS_SKIP_SPEED);
        put(summaryDataTypeMap, STATISTICS_RUN_POSTURE);
        put(summaryDataTypeMap, STATISTICS_SWIMMING_PULL_RATE);
        put(summaryDataTypeMap, STATISTICS_SWIMMING_PACE);
        put(summaryDataTypeMap, STATISTICS_SWIMMING_STROKE_COUNT_TOTAL);
        put(summaryDataTypeMap, STATISTICS_SKIP_COUNT_TOTAL);
        put(summaryDataTypeMap, STATISTICS_EXERCISE_INTENSITY);
        put(summaryDataTypeMap, STATISTICS_ACTIVITY_EFFECT);
        put(summaryDataTypeMap, STATISTICS_SLEEP);
        put(summaryDataTypeMap, STATISTICS_HEART_RATE);
        put(summaryDataTypeMap, STATISTICS_EXERCISE_HEART_RATE);
        put(summaryDataTypeMap, STATISTICS_RESTING_HEART_RATE);
        put(summaryDataTypeMap, STATISTICS_STRESS);
        put(summaryDataTypeMap, STATISTICS_BLOOD_PRESSURE);
        put(summaryDataTypeMap, STATISTICS_EXERCISE_SWOLF);
        put(summaryDataTypeMap, STATISTICS_ACTIVITY_PACE);
        put(summaryDataTypeMap, STATISTICS_SPO2);
        put(summaryDataTypeMap, STATISTICS_HEART_RATE_VARIABILITY);
    }


    /**
     * Maps each statistics name to the base type it is computed from. Pace, swimming pull rate,
     * swimming pace, stroke count, activity effect, SWOLF and activity pace all resolve to WORKOUT,
     * not to a base type of their own.
     */
    private void initSummaryScopeDataTypeMap() {
        // For example, a query on the STATISTICS_STEPS_TOTAL name resolves through scopeDataType
        // to STEPS_DELTA, the type its values are taken from.
        scopeDataTypeMap.put(STATISTICS_WEIGHT.getName(), BODY_WEIGHT);
        scopeDataTypeMap.put(STATISTICS_STEPS_TOTAL.getName(), STEPS_DELTA);
        scopeDataTypeMap.put(STATISTICS_DISTANCE_TOTAL.getName(), DISTANCE_DELTA);
        scopeDataTypeMap.put(StatisticsDataType.STATISTICS_SWIMMING_DISTANCE_TOTAL.getName(), SWIMMING_DISTANCE);
        scopeDataTypeMap.put(StatisticsDataType.STATISTICS_SKIING_DISTANCE_TOTAL.getName(), SKIING_DISTANCE);
        scopeDataTypeMap.put(STATISTICS_CALORIES_TOTAL.getName(), CALORIES_BURNT);
        scopeDataTypeMap.put(STATISTICS_DYNAMIC_CALORIES_BURNT_TOTAL.getName(), DYNAMIC_CALORIES_BURNT);
        scopeDataTypeMap.put(STATISTICS_RESTING_CALORIES_TOTAL.getName(), RESTING_CALORIES_BURNT);
        scopeDataTypeMap.put(STATISTICS_SPEED.getName(), SPEED);
        scopeDataTypeMap.put(STATISTICS_STEPS_RATE.getName(),STEPS_RATE);
        // STATISTICS_PACE resolves to WORKOUT here even though summaryDataTypeMap also holds a
        // pace statistic under the same name.
        scopeDataTypeMap.put(STATISTICS_PACE.getName(), WORKOUT);
        scopeDataTypeMap.put(STATISTICS_ALTITUDE.getName(), ALTITUDE);
        scopeDataTypeMap.put(STATISTICS_CLIMBING_FLOOR_TOTAL.getName(), CLIMBING_FLOOR);
        scopeDataTypeMap.put(STATISTICS_SKIP_SPEED.getName(), SKIP_SPEED);
        scopeDataTypeMap.put(STATISTICS_RUN_POSTURE.getName(), RUN_POSTURE);
        scopeDataTypeMap.put(STATISTICS_SWIMMING_PULL_RATE.getName(), WORKOUT);
        scopeDataTypeMap.put(STATISTICS_SWIMMING_PACE.getName(), WORKOUT);
        scopeDataTypeMap.put(STATISTICS_SWIMMING_STROKE_COUNT_TOTAL.getName(), WORKOUT);
        scopeDataTypeMap.put(STATISTICS_SKIP_COUNT_TOTAL.getName(), SKIP_COUNT);
        scopeDataTypeMap.put(STATISTICS_EXERCISE_INTENSITY.getName(), EXERCISE_INTENSITY);
        scopeDataTypeMap.put(STATISTICS_ACTIVITY_EFFECT.getName(), WORKOUT);
        scopeDataTypeMap.put(STATISTICS_SLEEP.getName(), SLEEP);
        scopeDataTypeMap.put(STATISTICS_HEART_RATE.getName(), HEART_RATE);
        // The statistics name resolves to EXERCISE_HEART_RATE itself, while the plain
        // EXERCISE_HEART_RATE name resolves to HEART_RATE in initBaseScopeDataTypeMap.
        scopeDataTypeMap.put(STATISTICS_EXERCISE_HEART_RATE.getName(), EXERCISE_HEART_RATE);
        scopeDataTypeMap.put(STATISTICS_RESTING_HEART_RATE.getName(), RESTING_HEART_RATE);
        scopeDataTypeMap.put(STATISTICS_STRESS.getName(), STRESS);
        scopeDataTypeMap.put(STATISTICS_BLOOD_PRESSURE.getName(), BLOOD_PRESSURE);
        scopeDataTypeMap.put(STATISTICS_EXERCISE_SWOLF.getName(), WORKOUT);
        scopeDataTypeMap.put(STATISTICS_ACTIVITY_PACE.getName(), WORKOUT);
        scopeDataTypeMap.put(STATISTICS_SPO2.getName(), SPO2);
        scopeDataTypeMap.put(STATISTICS_HEART_RATE_VARIABILITY.getName(), HEART_RATE_VARIABILITY);
    }

    /**
     * Each base name maps to itself, except three names redirected to a parent type:
     * EXERCISE_HEART_RATE and RESTING_HEART_RATE go to HEART_RATE, and SLEEP_FRAGMENT goes to
     * SLEEP. The dietary and symptom types are not entered, so scopeDataType returns null for
     * them.
     */
    private void initBaseScopeDataTypeMap() {
        scopeDataTypeMap.put(HEIGHT.getName(), HEIGHT);
        scopeDataTypeMap.put(BODY_WEIGHT.getName(), BODY_WEIGHT);
        scopeDataTypeMap.put(STEPS_DELTA.getName(), STEPS_DELTA);
        scopeDataTypeMap.put(DISTANCE_DELTA.getName(), DISTANCE_DELTA);
        scopeDataTypeMap.put(SPEED.getName(), SPEED);
        scopeDataTypeMap.put(STEPS_RATE.getName(),STEPS_RATE);
        scopeDataTypeMap.put(LOCATION.getName(), LOCATION);
        scopeDataTypeMap.put(ALTITUDE.getName(), ALTITUDE);
        scopeDataTypeMap.put(JUMP.getName(), JUMP);
        scopeDataTypeMap.put(SKIP_SPEED.getName(), SKIP_SPEED);
        scopeDataTypeMap.put(RUN_POSTURE.getName(), RUN_POSTURE);
        scopeDataTypeMap.put(CALORIES_BURNT.getName(), CALORIES_BURNT);
        scopeDataTypeMap.put(DYNAMIC_CALORIES_BURNT.getName(), DYNAMIC_CALORIES_BURNT);
        scopeDataTypeMap.put(RESTING_CALORIES_BURNT.getName(), RESTING_CALORIES_BURNT);
        scopeDataTypeMap.put(EXERCISE_INTENSITY.getName(), EXERCISE_INTENSITY);
        scopeDataTypeMap.put(BIKING_PEDALING_RATE.getName(), BIKING_PEDALING_RATE);
        scopeDataTypeMap.put(BIKING_WHEEL_ROTATION.getName(), BIKING_WHEEL_ROTATION);
        scopeDataTypeMap.put(CLIMBING_FLOOR.getName(), CLIMBING_FLOOR);
        scopeDataTypeMap.put(CLIMBING_FLOOR_HEALTH.getName(), CLIMBING_FLOOR_HEALTH);
        scopeDataTypeMap.put(SKIING_DISTANCE.getName(), SKIING_DISTANCE);
        scopeDataTypeMap.put(RIDING_DISTANCE.getName(), RIDING_DISTANCE);
        scopeDataTypeMap.put(SWIMMING_DISTANCE.getName(), SWIMMING_DISTANCE);
        scopeDataTypeMap.put(SWIMMING_STROKE_COUNT.getName(), SWIMMING_STROKE_COUNT);
        scopeDataTypeMap.put(SWIMMING_PULL_SPEED.getName(), SWIMMING_PULL_SPEED);
        scopeDataTypeMap.put(SKIP_COUNT.getName(), SKIP_COUNT);
        scopeDataTypeMap.put(STAIR_ASCENT_SPEED.getName(), STAIR_ASCENT_SPEED);
        scopeDataTypeMap.put(STAIR_DESCENT_SPEED.getName(), STAIR_DESCENT_SPEED);
        scopeDataTypeMap.put(WALKING_DOUBLE_SUPPORT_PERCENTAGE.getName(), WALKING_DOUBLE_SUPPORT_PERCENTAGE);
        scopeDataTypeMap.put(WALKING_ASYMMETRY_PERCENTAGE.getName(), WALKING_ASYMMETRY_PERCENTAGE);
        scopeDataTypeMap.put(WALKING_STEP_LENGTH.getName(), WALKING_STEP_LENGTH);
        scopeDataTypeMap.put(WALKING_STABILITY.getName(), WALKING_STABILITY);
        scopeDataTypeMap.put(WALKING_SPEED.getName(), WALKING_SPEED);
        scopeDataTypeMap.put(SIX_MINUTE_WALK_DISTANCE.getName(), SIX_MINUTE_WALK_DISTANCE);
        scopeDataTypeMap.put(HEART_RATE.getName(), HEART_RATE);
        // Exercise and resting heart rate are scoped under HEART_RATE rather than under
        // themselves, so scopeDataType on either name returns HEART_RATE.
        scopeDataTypeMap.put(EXERCISE_HEART_RATE.getName(), HEART_RATE);
        scopeDataTypeMap.put(RESTING_HEART_RATE.getName(), HEART_RATE);
        scopeDataTypeMap.put(STRESS.getName(), STRESS);
        scopeDataTypeMap.put(BLOOD_GLUCOSE.getName(), BLOOD_GLUCOSE);
        scopeDataTypeMap.put(BLOOD_PRESSURE.getName(), BLOOD_PRESSURE);
        scopeDataTypeMap.put(SPO2.getName(), SPO2);
        scopeDataTypeMap.put(BODY_TEMPERATURE.getName(), BODY_TEMPERATURE);
        scopeDataTypeMap.put(STAND_HOUR.getName(), STAND_HOUR);
        scopeDataTypeMap.put(STAND_MINUTE.getName(), STAND_MINUTE);
        scopeDataTypeMap.put(ENVIRONMENT_VOLUME.getName(), ENVIRONMENT_VOLUME);
        scopeDataTypeMap.put(HEADSET_VOLUME.getName(), HEADSET_VOLUME);
        scopeDataTypeMap.put(RESPIRATORY_RATE.getName(), RESPIRATORY_RATE);
        scopeDataTypeMap.put(AEROBIC_FITNESS.getName(), AEROBIC_FITNESS);
        scopeDataTypeMap.put(MAX_LUNG_CAPACITY.getName(), MAX_LUNG_CAPACITY);
        scopeDataTypeMap.put(HEART_RATE_VARIABILITY.getName(), HEART_RATE_VARIABILITY);
        scopeDataTypeMap.put(SLEEP.getName(), SLEEP);
        // SLEEP_FRAGMENT is entered here and in the SLEEP group, but not in baseDataTypeMap. So
        // scopeDataType maps it to SLEEP, while getBaseDataType returns null for it.
        scopeDataTypeMap.put(SLEEP_FRAGMENT.getName(), SLEEP);
        scopeDataTypeMap.put(MENSTRUATION.getName(), MENSTRUATION);
        scopeDataTypeMap.put(WORKOUT.getName(), WORKOUT);
    }

    /**
     * Groups child types under a parent name for getSubDataType. Any other parent name has no
     * entry, so the lookup gives null.
     */
    private void initScopeListDataTypeMap() {
        scopeListDataTypeMap.put(SLEEP.getName(), dataTypeMap(SLEEP, SLEEP_FRAGMENT));
        // The WORKOUT group mixes base types, the two activity-feature types and statistics types,
        // all keyed by their own names through dataTypeMap. It contains EXERCISE_HEART_RATE but
        // not HEART_RATE or RESTING_HEART_RATE.
        scopeListDataTypeMap.put(WORKOUT.getName(), dataTypeMap(
                WORKOUT,
                //基础数据
                STEPS_RATE, SPEED, EXERCISE_HEART_RATE, LOCATION, ALTITUDE,
                RUN_POSTURE, SWIMMING_PULL_SPEED, SKIP_SPEED,
                CLIMBING_FLOOR, SKIING_DISTANCE,RIDING_DISTANCE,
                SWIMMING_DISTANCE, SKIP_COUNT, SWIMMING_STROKE_COUNT,
                DataType.ACTIVITY_FEATURE_SWIMMING,
                DataType.ACTIVITY_FEATURE_SKIP,
                //统计数据
                STATISTICS_STEPS_TOTAL, //步数统计
                STATISTICS_DISTANCE_TOTAL, //里程统计
                STATISTICS_SWIMMING_DISTANCE_TOTAL,//游泳距离统计
                STATISTICS_SKIING_DISTANCE_TOTAL,//滑雪距离统计
                STATISTICS_STEPS_RATE,//步频统计
                STATISTICS_CALORIES_TOTAL,//消耗热量
                STATISTICS_DYNAMIC_CALORIES_BURNT_TOTAL,//动态消耗热量
                STATISTICS_RESTING_CALORIES_TOTAL,//静息消耗热量
                STATISTICS_SPEED,//速度统计
                STATISTICS_ALTITUDE,//海拔统计
                STATISTICS_CLIMBING_FLOOR_TOTAL,//爬楼统计
                STATISTICS_SKIP_SPEED,//跳绳速度统计
                STATISTICS_RUN_POSTURE,//跑步姿态统计
                STATISTICS_SWIMMING_PULL_RATE,//游泳划水率统计
                STATISTICS_SWIMMING_PACE,//游泳配速统计
                STATISTICS_SWIMMING_STROKE_COUNT_TOTAL,//游泳泳姿趟数统计
                STATISTICS_SKIP_COUNT_TOTAL,//跳绳计数统计
                STATISTICS_EXERCISE_INTENSITY,//运动强度统计
                STATISTICS_ACTIVITY_EFFECT,//运动效果统计
                STATISTICS_EXERCISE_HEART_RATE,//运动心率统计
                STATISTICS_EXERCISE_SWOLF,//运动SWOLF统计
                STATISTICS_ACTIVITY_PACE,//运动配速统计
                STATISTICS_PACE//运动配速统计
        ));
    }

    /**
     * Lists the types isSupportShow accepts and getShowDataTypes returns. Statistics types,
     * SLEEP_FRAGMENT and the activity-feature types are not here, so they are never reported as
     * showable.
     */
    private void initUiShowDataTypeMap() {
        // base
        put(uiShowDataTypeMap, HEIGHT);
        put(uiShowDataTypeMap, BODY_WEIGHT);
        put(uiShowDataTypeMap, STEPS_DELTA);
        put(uiShowDataTypeMap, DISTANCE_DELTA);
        put(uiShowDataTypeMap, STEPS_RATE);
        put(uiShowDataTypeMap, ALTITUDE);
        put(uiShowDataTypeMap, CALORIES_BURNT);
        put(uiShowDataTypeMap, EXERCISE_INTENSITY);
        put(uiShowDataTypeMap, CLIMBING_FLOOR);
        put(uiShowDataTypeMap, CLIMBING_FLOOR_HEALTH);
        put(uiShowDataTypeMap, SKIING_DISTANCE);
        put(uiShowDataTypeMap, RIDING_DISTANCE);
        put(uiShowDataTypeMap, SWIMMING_DISTANCE);
        put(uiShowDataTypeMap, SKIP_COUNT);
        put(uiShowDataTypeMap, HEART_RATE);
        put(uiShowDataTypeMap, STRESS);
        put(uiShowDataTypeMap, BLOOD_GLUCOSE);
        put(uiShowDataTypeMap, BLOOD_PRESSURE);
        put(uiShowDataTypeMap, SPO2);
        put(uiShowDataTypeMap, BODY_TEMPERATURE);
        put(uiShowDataTypeMap, STAND_HOUR);
        put(uiShowDataTypeMap, STAND_MINUTE);
        put(uiShowDataTypeMap, ENVIRONMENT_VOLUME);
        put(uiShowDataTypeMap, HEADSET_VOLUME);
        put(uiShowDataTypeMap, RESPIRATORY_RATE);
        put(uiShowDataTypeMap, HEART_RATE_VARIABILITY);
        put(uiShowDataTypeMap, SLEEP);
        put(uiShowDataTypeMap, MENSTRUATION);
        put(uiShowDataTypeMap, WORKOUT);

        //营养饮食数据
        put(uiShowDataTypeMap, DataType.DIETARY_PROTEIN);
        put(uiShowDataTypeMap, DataType.DIETARY_CARBOHYDRATE);
        put(uiShowDataTypeMap, DataType.DIETARY_TOTAL_FAT);
        put(uiShowDataTypeMap, DataType.DIETARY_WATER);
        put(uiShowDataTypeMap, DataType.DIETARY_CAFFEINE);
        put(uiShowDataTypeMap, DataType.DIETARY_ENERGY);
        put(uiShowDataTypeMap, DataType.DIETARY_SATURATED_FAT);
        put(uiShowDataTypeMap, DataType.DIETARY_MONOUNSATURATED_FAT);
        put(uiShowDataTypeMap, DataType.DIETARY_IODINE);
        put(uiShowDataTypeMap, DataType.DIETARY_POLYUNSATURATED_FAT);
        put(uiShowDataTypeMap, DataType.DIETARY_PANTOTHENIC_ACID);
        put(uiShowDataTypeMap, DataType.DIETARY_CALCIUM);
        put(uiShowDataTypeMap, DataType.DIETARY_CHROMIUM);
        put(uiShowDataTypeMap, DataType.DIETARY_RIBOFLAVIN);
        put(uiShowDataTypeMap, DataType.DIETARY_POTASSIUM);
        put(uiShowDataTypeMap, DataType.DIETARY_PHOSPHORUS);
        put(uiShowDataTypeMap, DataType.DIETARY_THIAMIN);
        put(uiShowDataTypeMap, DataType.DIETARY_CHLORIDE);
        put(uiShowDataTypeMap, DataType.DIETARY_MAGNESIUM);
        put(uiShowDataTypeMap, DataType.DIETARY_MANGANESE);
        put(uiShowDataTypeMap, DataType.DIETARY_MOLYBDENUM);
        put(uiShowDataTypeMap, DataType.DIETARY_SODIUM);
        put(uiShowDataTypeMap, DataType.DIETARY_CHOLESTEROL);
        put(uiShowDataTypeMap, DataType.DIETARY_SUGAR);
        put(uiShowDataTypeMap, DataType.DIETARY_BIOTIN);
        put(uiShowDataTypeMap, DataType.DIETARY_IRON);
        put(uiShowDataTypeMap, DataType.DIETARY_COPPER);
        put(uiShowDataTypeMap, DataType.DIETARY_VITAMIN_A);
        put(uiShowDataTypeMap, DataType.DIETARY_VITAMIN_B6);
        put(uiShowDataTypeMap, DataType.DIETARY_VITAMIN_B12);
        put(uiShowDataTypeMap, DataType.DIETARY_VITAMIN_C);
        put(uiShowDataTypeMap, DataType.DIETARY_VITAMIN_D);
        put(uiShowDataTypeMap, DataType.DIETARY_VITAMIN_E);
        put(uiShowDataTypeMap, DataType.DIETARY_VITAMIN_K);
        put(uiShowDataTypeMap, DataType.DIETARY_SELENIUM);
        put(uiShowDataTypeMap, DataType.DIETARY_FIBER);
        put(uiShowDataTypeMap, DataType.DIETARY_ZINC);
        put(uiShowDataTypeMap, DataType.DIETARY_NIACIN);
        put(uiShowDataTypeMap, DataType.DIETARY_FOLATE);

        //症状健康数据
        put(uiShowDataTypeMap, DataType.SYMPTOM_SKIN_CONDITIONS);
    }

    /**
     * Only SLEEP and MENSTRUATION are health records; isHealthRecord returns false for every other
     * name.
     */
    private void initHealthDataTypeMap() {
        put(healthDataTypeMap, SLEEP);
        put(healthDataTypeMap, MENSTRUATION);
    }

    /**
     * Despite its name, this fills baseDataTypeMap, not scopeDataTypeMap. It runs first in the
     * constructor so the table exists before initAllDataTypeMap copies it.
     */
    private void initScopeDataTypeMap() {
        // base
        put(baseDataTypeMap, HEIGHT);
        put(baseDataTypeMap, BODY_WEIGHT);
        put(baseDataTypeMap, STEPS_DELTA);
        put(baseDataTypeMap, DISTANCE_DELTA);
        put(baseDataTypeMap, SPEED);
        put(baseDataTypeMap, STEPS_RATE);
        put(baseDataTypeMap, LOCATION);
        put(baseDataTypeMap, ALTITUDE);
        put(baseDataTypeMap, JUMP);
        put(baseDataTypeMap, SKIP_SPEED);
        put(baseDataTypeMap, RUN_POSTURE);
        put(baseDataTypeMap, CALORIES_BURNT);
        put(baseDataTypeMap, DYNAMIC_CALORIES_BURNT);
        put(baseDataTypeMap, RESTING_CALORIES_BURNT);
        put(baseDataTypeMap, EXERCISE_INTENSITY);
        put(baseDataTypeMap, BIKING_PEDALING_RATE);
        put(baseDataTypeMap, BIKING_WHEEL_ROTATION);
        put(baseDataTypeMap, CLIMBING_FLOOR);
        put(baseDataTypeMap, CLIMBING_FLOOR_HEALTH);
        put(baseDataTypeMap, SKIING_DISTANCE);
        put(baseDataTypeMap, RIDING_DISTANCE);
        put(baseDataTypeMap, SWIMMING_DISTANCE);
        put(baseDataTypeMap, SWIMMING_STROKE_COUNT);
        put(baseDataTypeMap, SWIMMING_PULL_SPEED);
        put(baseDataTypeMap, SKIP_COUNT);
        put(baseDataTypeMap, STAIR_ASCENT_SPEED);
        put(baseDataTypeMap, STAIR_DESCENT_SPEED);
        put(baseDataTypeMap, WALKING_DOUBLE_SUPPORT_PERCENTAGE);
        put(baseDataTypeMap, WALKING_ASYMMETRY_PERCENTAGE);
        put(baseDataTypeMap, WALKING_STEP_LENGTH);
        put(baseDataTypeMap, WALKING_STABILITY);
        put(baseDataTypeMap, WALKING_SPEED);
        put(baseDataTypeMap, SIX_MINUTE_WALK_DISTANCE);
        put(baseDataTypeMap, HEART_RATE);
        put(baseDataTypeMap, EXERCISE_HEART_RATE);
        put(baseDataTypeMap, RESTING_HEART_RATE);
        put(baseDataTypeMap, STRESS);
        put(baseDataTypeMap, BLOOD_GLUCOSE);
        put(baseDataTypeMap, BLOOD_PRESSURE);
        put(baseDataTypeMap, SPO2);
        put(baseDataTypeMap, BODY_TEMPERATURE);
        put(baseDataTypeMap, STAND_HOUR);
        put(baseDataTypeMap, STAND_MINUTE);
        put(baseDataTypeMap, ENVIRONMENT_VOLUME);
        put(baseDataTypeMap, HEADSET_VOLUME);
        put(baseDataTypeMap, RESPIRATORY_RATE);
        put(baseDataTypeMap, AEROBIC_FITNESS);
        put(baseDataTypeMap, MAX_LUNG_CAPACITY);
        put(baseDataTypeMap, HEART_RATE_VARIABILITY);
        put(baseDataTypeMap, SLEEP);
        put(baseDataTypeMap, MENSTRUATION);
        put(baseDataTypeMap, WORKOUT);

        //营养饮食数据
        put(baseDataTypeMap, DataType.DIETARY_PROTEIN);
        put(baseDataTypeMap, DataType.DIETARY_CARBOHYDRATE);
        put(baseDataTypeMap, DataType.DIETARY_TOTAL_FAT);
        put(baseDataTypeMap, DataType.DIETARY_WATER);
        put(baseDataTypeMap, DataType.DIETARY_CAFFEINE);
        put(baseDataTypeMap, DataType.DIETARY_ENERGY);
        put(baseDataTypeMap, DataType.DIETARY_SATURATED_FAT);
        put(baseDataTypeMap, DataType.DIETARY_MONOUNSATURATED_FAT);
        put(baseDataTypeMap, DataType.DIETARY_IODINE);
        put(baseDataTypeMap, DataType.DIETARY_POLYUNSATURATED_FAT);
        put(baseDataTypeMap, DataType.DIETARY_PANTOTHENIC_ACID);
        put(baseDataTypeMap, DataType.DIETARY_CALCIUM);
        put(baseDataTypeMap, DataType.DIETARY_CHROMIUM);
        put(baseDataTypeMap, DataType.DIETARY_RIBOFLAVIN);
        put(baseDataTypeMap, DataType.DIETARY_POTASSIUM);
        put(baseDataTypeMap, DataType.DIETARY_PHOSPHORUS);
        put(baseDataTypeMap, DataType.DIETARY_THIAMIN);
        put(baseDataTypeMap, DataType.DIETARY_CHLORIDE);
        put(baseDataTypeMap, DataType.DIETARY_MAGNESIUM);
        put(baseDataTypeMap, DataType.DIETARY_MANGANESE);
        put(baseDataTypeMap, DataType.DIETARY_MOLYBDENUM);
        put(baseDataTypeMap, DataType.DIETARY_SODIUM);
        put(baseDataTypeMap, DataType.DIETARY_CHOLESTEROL);
        put(baseDataTypeMap, DataType.DIETARY_SUGAR);
        put(baseDataTypeMap, DataType.DIETARY_BIOTIN);
        put(baseDataTypeMap, DataType.DIETARY_IRON);
        put(baseDataTypeMap, DataType.DIETARY_COPPER);
        put(baseDataTypeMap, DataType.DIETARY_VITAMIN_A);
        put(baseDataTypeMap, DataType.DIETARY_VITAMIN_B6);
        put(baseDataTypeMap, DataType.DIETARY_VITAMIN_B12);
        put(baseDataTypeMap, DataType.DIETARY_VITAMIN_C);
        put(baseDataTypeMap, DataType.DIETARY_VITAMIN_D);
        put(baseDataTypeMap, DataType.DIETARY_VITAMIN_E);
        put(baseDataTypeMap, DataType.DIETARY_VITAMIN_K);
        put(baseDataTypeMap, DataType.DIETARY_SELENIUM);
        put(baseDataTypeMap, DataType.DIETARY_FIBER);
        put(baseDataTypeMap, DataType.DIETARY_ZINC);
        put(baseDataTypeMap, DataType.DIETARY_NIACIN);
        put(baseDataTypeMap, DataType.DIETARY_FOLATE);

        //症状健康数据
        put(baseDataTypeMap, DataType.SYMPTOM_SKIN_CONDITIONS);
    }

    /**
     * Copies base first and summary second, so if a name appeared in both, the summary type would
     * replace the base one. The three extra types are added last and overwrite any entry with the
     * same name.
     */
    private void initAllDataTypeMap() {
        allDataTypeMap.putAll(baseDataTypeMap);
        allDataTypeMap.putAll(summaryDataTypeMap);
        // SLEEP_FRAGMENT and the two activity-feature types are known only through this map, so
        // checkValid and getDataType accept them while getBaseDataType returns null.
        put(allDataTypeMap, SLEEP_FRAGMENT);
        put(allDataTypeMap, DataType.ACTIVITY_FEATURE_SWIMMING);
        put(allDataTypeMap, DataType.ACTIVITY_FEATURE_SKIP);
    }

    /**
     * Returns the stored group map itself, not a copy, so callers share it with every other user
     * of the singleton. Any name other than SLEEP or WORKOUT gives null.
     */
    public Map<String,DataType> getSubDataType(String key){
        return scopeListDataTypeMap.get(key);
    }

    /**
     * True only for names registered by initSummaryDataTypeMap; a base name or an unknown or null
     * key gives false, because HashMap accepts a null key and returns null for it.
     */
    public Boolean isSummaryDataType(String key){
        return summaryDataTypeMap.get(key) != null;
    }

    /**
     * Resolves a base or statistics name to the type it is stored under. For example,
     * STATISTICS_SWIMMING_PACE gives WORKOUT and SLEEP_FRAGMENT gives SLEEP. Unknown names, and
     * dietary or symptom names, give null.
     */
    public DataType scopeDataType(String key){
        return scopeDataTypeMap.get(key);
    }

    /**
     * Looks only in baseDataTypeMap, so statistics names, SLEEP_FRAGMENT and the activity-feature
     * types give null here even though getDataType finds them.
     */
    public DataType getBaseDataType(String key){
        return baseDataTypeMap.get(key);
    }

    /**
     * Covers every type the class registers except those that appear only in scopeListDataTypeMap
     * or scopeDataTypeMap values; gives null for unknown names.
     */
    public DataType getDataType(String key){
        return allDataTypeMap.get(key);
    }

    /**
     * Same key set as getDataType, but answers with containsKey instead of returning the type.
     */
    public Boolean checkValid(String key){
        return allDataTypeMap.containsKey(key);
    }

    /**
     * Checks only uiShowDataTypeMap; a name that is valid and has a base type, such as SPEED,
     * still gives false.
     */
    public Boolean isSupportShow(String dataName){
        return uiShowDataTypeMap.containsKey(dataName);
    }

    /**
     * Membership test against the two-entry health table built by initHealthDataTypeMap.
     */
    public Boolean isHealthRecord(String dataName){
        return healthDataTypeMap.containsKey(dataName);
    }

    /**
     * Builds a new list on each call, so changing it leaves the table untouched. The order follows
     * HashMap iteration, not the order the types were put in.
     */
    public List<DataType> getShowDataTypes(){
        return uiShowDataTypeMap.values().stream().collect(Collectors.toList());
    }

    /**
     * Returns every type in baseDataTypeMap as a new list in HashMap iteration order. Statistics
     * types, SLEEP_FRAGMENT and the activity-feature types are not included.
     */
    public List<DataType> getPermissionDataTypes(){
        return baseDataTypeMap.values().stream().collect(Collectors.toList());
    }


}
