/* Stand-in for vivo Health Kit: a kind of health data, known by its name. */
package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class DataType implements Parcelable {
    public static final DataType ACTIVITY_FEATURE_SKIP = new DataType("ACTIVITY_FEATURE_SKIP");
    public static final DataType ACTIVITY_FEATURE_SWIMMING = new DataType("ACTIVITY_FEATURE_SWIMMING");
    public static final DataType AEROBIC_FITNESS = new DataType("AEROBIC_FITNESS");
    public static final DataType ALTITUDE = new DataType("ALTITUDE");
    public static final DataType BIKING_PEDALING_RATE = new DataType("BIKING_PEDALING_RATE");
    public static final DataType BIKING_WHEEL_ROTATION = new DataType("BIKING_WHEEL_ROTATION");
    public static final DataType BLOOD_GLUCOSE = new DataType("BLOOD_GLUCOSE");
    public static final DataType BLOOD_PRESSURE = new DataType("BLOOD_PRESSURE");
    public static final DataType BODY_TEMPERATURE = new DataType("BODY_TEMPERATURE");
    public static final DataType BODY_WEIGHT = new DataType("BODY_WEIGHT");
    public static final DataType CALORIES_BURNT = new DataType("CALORIES_BURNT");
    public static final DataType CLIMBING_FLOOR = new DataType("CLIMBING_FLOOR");
    public static final DataType CLIMBING_FLOOR_HEALTH = new DataType("CLIMBING_FLOOR_HEALTH");
    public static final DataType DIETARY_BIOTIN = new DataType("DIETARY_BIOTIN");
    public static final DataType DIETARY_CAFFEINE = new DataType("DIETARY_CAFFEINE");
    public static final DataType DIETARY_CALCIUM = new DataType("DIETARY_CALCIUM");
    public static final DataType DIETARY_CARBOHYDRATE = new DataType("DIETARY_CARBOHYDRATE");
    public static final DataType DIETARY_CHLORIDE = new DataType("DIETARY_CHLORIDE");
    public static final DataType DIETARY_CHOLESTEROL = new DataType("DIETARY_CHOLESTEROL");
    public static final DataType DIETARY_CHROMIUM = new DataType("DIETARY_CHROMIUM");
    public static final DataType DIETARY_COPPER = new DataType("DIETARY_COPPER");
    public static final DataType DIETARY_ENERGY = new DataType("DIETARY_ENERGY");
    public static final DataType DIETARY_FIBER = new DataType("DIETARY_FIBER");
    public static final DataType DIETARY_FOLATE = new DataType("DIETARY_FOLATE");
    public static final DataType DIETARY_IODINE = new DataType("DIETARY_IODINE");
    public static final DataType DIETARY_IRON = new DataType("DIETARY_IRON");
    public static final DataType DIETARY_MAGNESIUM = new DataType("DIETARY_MAGNESIUM");
    public static final DataType DIETARY_MANGANESE = new DataType("DIETARY_MANGANESE");
    public static final DataType DIETARY_MOLYBDENUM = new DataType("DIETARY_MOLYBDENUM");
    public static final DataType DIETARY_MONOUNSATURATED_FAT = new DataType("DIETARY_MONOUNSATURATED_FAT");
    public static final DataType DIETARY_NIACIN = new DataType("DIETARY_NIACIN");
    public static final DataType DIETARY_PANTOTHENIC_ACID = new DataType("DIETARY_PANTOTHENIC_ACID");
    public static final DataType DIETARY_PHOSPHORUS = new DataType("DIETARY_PHOSPHORUS");
    public static final DataType DIETARY_POLYUNSATURATED_FAT = new DataType("DIETARY_POLYUNSATURATED_FAT");
    public static final DataType DIETARY_POTASSIUM = new DataType("DIETARY_POTASSIUM");
    public static final DataType DIETARY_PROTEIN = new DataType("DIETARY_PROTEIN");
    public static final DataType DIETARY_RIBOFLAVIN = new DataType("DIETARY_RIBOFLAVIN");
    public static final DataType DIETARY_SATURATED_FAT = new DataType("DIETARY_SATURATED_FAT");
    public static final DataType DIETARY_SELENIUM = new DataType("DIETARY_SELENIUM");
    public static final DataType DIETARY_SODIUM = new DataType("DIETARY_SODIUM");
    public static final DataType DIETARY_SUGAR = new DataType("DIETARY_SUGAR");
    public static final DataType DIETARY_THIAMIN = new DataType("DIETARY_THIAMIN");
    public static final DataType DIETARY_TOTAL_FAT = new DataType("DIETARY_TOTAL_FAT");
    public static final DataType DIETARY_VITAMIN_A = new DataType("DIETARY_VITAMIN_A");
    public static final DataType DIETARY_VITAMIN_B12 = new DataType("DIETARY_VITAMIN_B12");
    public static final DataType DIETARY_VITAMIN_B6 = new DataType("DIETARY_VITAMIN_B6");
    public static final DataType DIETARY_VITAMIN_C = new DataType("DIETARY_VITAMIN_C");
    public static final DataType DIETARY_VITAMIN_D = new DataType("DIETARY_VITAMIN_D");
    public static final DataType DIETARY_VITAMIN_E = new DataType("DIETARY_VITAMIN_E");
    public static final DataType DIETARY_VITAMIN_K = new DataType("DIETARY_VITAMIN_K");
    public static final DataType DIETARY_WATER = new DataType("DIETARY_WATER");
    public static final DataType DIETARY_ZINC = new DataType("DIETARY_ZINC");
    public static final DataType DISTANCE_DELTA = new DataType("DISTANCE_DELTA");
    public static final DataType DYNAMIC_CALORIES_BURNT = new DataType("DYNAMIC_CALORIES_BURNT");
    public static final DataType ENVIRONMENT_VOLUME = new DataType("ENVIRONMENT_VOLUME");
    public static final DataType EXERCISE_HEART_RATE = new DataType("EXERCISE_HEART_RATE");
    public static final DataType EXERCISE_INTENSITY = new DataType("EXERCISE_INTENSITY");
    public static final DataType HEADSET_VOLUME = new DataType("HEADSET_VOLUME");
    public static final DataType HEART_RATE = new DataType("HEART_RATE");
    public static final DataType HEART_RATE_VARIABILITY = new DataType("HEART_RATE_VARIABILITY");
    public static final DataType HEIGHT = new DataType("HEIGHT");
    public static final DataType JUMP = new DataType("JUMP");
    public static final DataType LOCATION = new DataType("LOCATION");
    public static final DataType MAX_LUNG_CAPACITY = new DataType("MAX_LUNG_CAPACITY");
    public static final DataType MENSTRUATION = new DataType("MENSTRUATION");
    public static final DataType RESPIRATORY_RATE = new DataType("RESPIRATORY_RATE");
    public static final DataType RESTING_CALORIES_BURNT = new DataType("RESTING_CALORIES_BURNT");
    public static final DataType RESTING_HEART_RATE = new DataType("RESTING_HEART_RATE");
    public static final DataType RIDING_DISTANCE = new DataType("RIDING_DISTANCE");
    public static final DataType RUN_POSTURE = new DataType("RUN_POSTURE");
    public static final DataType SIX_MINUTE_WALK_DISTANCE = new DataType("SIX_MINUTE_WALK_DISTANCE");
    public static final DataType SKIING_DISTANCE = new DataType("SKIING_DISTANCE");
    public static final DataType SKIP_COUNT = new DataType("SKIP_COUNT");
    public static final DataType SKIP_SPEED = new DataType("SKIP_SPEED");
    public static final DataType SLEEP = new DataType("SLEEP");
    public static final DataType SLEEP_FRAGMENT = new DataType("SLEEP_FRAGMENT");
    public static final DataType SPEED = new DataType("SPEED");
    public static final DataType SPO2 = new DataType("SPO2");
    public static final DataType STAIR_ASCENT_SPEED = new DataType("STAIR_ASCENT_SPEED");
    public static final DataType STAIR_DESCENT_SPEED = new DataType("STAIR_DESCENT_SPEED");
    public static final DataType STAND_HOUR = new DataType("STAND_HOUR");
    public static final DataType STAND_MINUTE = new DataType("STAND_MINUTE");
    public static final DataType STEPS_DELTA = new DataType("STEPS_DELTA");
    public static final DataType STEPS_RATE = new DataType("STEPS_RATE");
    public static final DataType STRESS = new DataType("STRESS");
    public static final DataType SWIMMING_DISTANCE = new DataType("SWIMMING_DISTANCE");
    public static final DataType SWIMMING_PULL_SPEED = new DataType("SWIMMING_PULL_SPEED");
    public static final DataType SWIMMING_STROKE_COUNT = new DataType("SWIMMING_STROKE_COUNT");
    public static final DataType SYMPTOM_SKIN_CONDITIONS = new DataType("SYMPTOM_SKIN_CONDITIONS");
    public static final DataType WALKING_ASYMMETRY_PERCENTAGE = new DataType("WALKING_ASYMMETRY_PERCENTAGE");
    public static final DataType WALKING_DOUBLE_SUPPORT_PERCENTAGE = new DataType("WALKING_DOUBLE_SUPPORT_PERCENTAGE");
    public static final DataType WALKING_SPEED = new DataType("WALKING_SPEED");
    public static final DataType WALKING_STABILITY = new DataType("WALKING_STABILITY");
    public static final DataType WALKING_STEP_LENGTH = new DataType("WALKING_STEP_LENGTH");
    public static final DataType WORKOUT = new DataType("WORKOUT");

    public static final Parcelable.Creator<DataType> CREATOR = new Parcelable.Creator<DataType>() {
        @Override
        public DataType createFromParcel(Parcel in) {
            return new DataType(in.readString(), true);
        }

        @Override
        public DataType[] newArray(int size) {
            return new DataType[size];
        }
    };

    private final String name;

    /** The constant's name, lower case, dotted, under "com.vivo.". */
    protected DataType(String constantName) {
        this("com.vivo." + constantName.toLowerCase(Locale.ROOT).replace('_', '.'), true);
    }

    private DataType(String name, boolean exact) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataType && name.equals(((DataType) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "DataType{name='" + name + "'}";
    }
}
