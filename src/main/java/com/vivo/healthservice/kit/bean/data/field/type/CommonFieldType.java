/*
 * Turns a stored health value into display text by attaching the unit named in nameUnit. That unit
 * is a literal suffix, the word "array", or the name of an Android string or plurals resource that
 * is looked up at run time by its prefix. valueToDisplayText is the entry point. Integer formats
 * go through convertUnitWithIntValue, while float and double formats are rounded with
 * DecimalFormat and take their unit text from fieldUnitName. A lookup that finds no resource falls
 * back to the raw unit name and logs an error.
 */
package com.vivo.healthservice.kit.bean.data.field.type;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.vivo.healthservice.kit.VLog;
import com.vivo.healthservice.kit.bean.data.Field;
import com.vivo.healthservice.kit.bean.data.Value;

import java.text.DecimalFormat;

public class CommonFieldType implements Parcelable {

    private static final String TG = "CommonFieldType";

    /**
     * 数值错误,表示解析过程中无法完成解析
     */
    public static final String VALUE_ERROR = "error";

    /**
     * 数值为空,表示字段在数据中为空
     */
    public static final String VALUE_NULL = "null";

    /**
     * Rebuilds instances through the Parcel constructor, which reads fields in the order
     * writeToParcel writes them.
     */
    public static final Creator<CommonFieldType> CREATOR = new Creator<CommonFieldType>() {
        @Override
        public CommonFieldType createFromParcel(Parcel p) {
            return new CommonFieldType(p);
        }

        @Override
        public CommonFieldType[] newArray(int size) {
            return new CommonFieldType[size];
        }
    };

    /**
     * Its content picks the conversion path: exactly "array", a "plural_unit" prefix, a "unit"
     * prefix, or anything else appended as plain text. The fieldUnitName methods call startsWith
     * on it, so it must not be null there.
     */
    protected final String nameUnit;
    private final int typeFlag;

    /**
     * @param nameUnit 字段的计量单位
     * @param typeFlag 该类型的标识
     */
    public CommonFieldType(String nameUnit, int typeFlag) {
        this.nameUnit = nameUnit;
        this.typeFlag = typeFlag;
    }

    /**
     * 获取字段的计量单位
     */
    public String getNameUnit() {
        return nameUnit;
    }

    /**
     * 获取该类型的标识
     */
    public int getTypeFlag() {
        return typeFlag;
    }

    /**
     * Returns VALUE_ERROR when value is null and VALUE_NULL when it holds no payload; field is
     * dereferenced only on the integer-format path, to read its name.
     */
    public String valueToDisplayText(Context context, Value value, Field field) {
        if (value == null) {
            return VALUE_ERROR;
        }
        Object v = value.getValue();
        if (v == null) {
            return VALUE_NULL;
        }
        if (v instanceof Number) {
            Number number = (Number) v;
            // 格式 1、4 为整数，2 为 float，3 为 double
            if (!TextUtils.isEmpty(nameUnit) && (value.getFormat() == 1 || value.getFormat() == 4)) {
                // intValue drops any fraction, so a Number of 2.9 shows as 2. With an empty unit,
                // formats 1 and 4 match neither later test and end at the toString fallback.
                return convertUnitWithIntValue(context, number.intValue(), nameUnit, field.getName());
            }
            if (value.getFormat() == 2 && value.getFloatValue() != null) {
                // Rounds to at most two decimals without trailing zeros, so 3.456f gives "3.46"
                // and 2.0f gives "2"; the truncated whole part, 3 here, picks the unit form.
                return new DecimalFormat("0.##").format(value.getFloatValue()) + fieldUnitName(context, value.getFloatValue().intValue());
            }
            if (value.getFormat() == 3 && value.getDoubleValue() != null) {
                return new DecimalFormat("0.##").format(value.getDoubleValue()) + fieldUnitName(context, value.getDoubleValue().intValue());
            }
        }
        // Reached for non-numbers, for other formats, and for float or double formats whose typed
        // getter returns null. The unit is appended unresolved, so 72 with "kg" gives "72kg".
        return v.toString() + nameUnit;
    }

    /**
     * Gives the unit text alone in its singular form; a missing resource yields the raw name, and
     * a name with neither prefix comes back unchanged.
     */
    public String fieldUnitName(Context context) {
        String unit = "";
        if (this.nameUnit.startsWith("plural_unit")) {
            int uid = context.getResources().getIdentifier(this.nameUnit, "plurals", context.getPackageName());
            if (uid == 0) {
                //代表资源id未找到，直接使用原始单位名
                unit = this.nameUnit;
                VLog.e("UnitConvert", "unit undefined " + this.nameUnit + " fieldType " + this);
            } else {
                // Formats quantity 1 with argument 1 and drops the first character, so a resource
                // written as the number directly followed by the unit yields just the unit.
                unit = context.getResources().getQuantityString(uid, 1, 1);
                if (unit.length() > 0) {
                    unit = unit.substring(1);
                }
            }
        } else if (this.nameUnit.startsWith("unit")) {
            int uid = context.getResources().getIdentifier(this.nameUnit, "string", context.getPackageName());

            if (uid == 0) {
                VLog.e("UnitConvert", "unit undefined " + this.nameUnit + " fieldType " + this);
                //代表资源id未找到，直接使用原始单位名
                unit = this.nameUnit;
            } else {
                unit = context.getString(uid, 1);
                if (unit.length() > 0) {
                    unit = unit.substring(1);
                }
            }
        } else {
            unit = this.nameUnit;
        }
        return unit;
    }

    /**
     * Like the one-argument version, but for plurals the number picks the form: 1 uses quantity 1,
     * and any other value, including 0 and negatives, uses quantity 2. Formatting with the single
     * digit 2 keeps the substring strip working.
     */
    public String fieldUnitName(Context context, int number) {
        String unit = "";
        if (this.nameUnit.startsWith("plural_unit")) {
            int uid = context.getResources().getIdentifier(this.nameUnit, "plurals", context.getPackageName());
            if (uid == 0) {
                //代表资源id未找到，直接使用原始单位名
                unit = this.nameUnit;
                VLog.e("UnitConvert", "unit undefined " + this.nameUnit + " fieldType " + this);
            } else {
                if (number == 1) {
                    unit = context.getResources().getQuantityString(uid, 1, 1);
                } else {
                    unit = context.getResources().getQuantityString(uid, 2, 2);
                }
                if (unit.length() > 0) {
                    unit = unit.substring(1);
                }
            }
        } else if (this.nameUnit.startsWith("unit")) {
            int uid = context.getResources().getIdentifier(this.nameUnit, "string", context.getPackageName());
            if (uid == 0) {
                VLog.e("UnitConvert", "unit undefined " + this.nameUnit + " fieldType " + this);
                //代表资源id未找到，直接使用原始单位名
                unit = this.nameUnit;
            } else {
                // String resources have no plural form, so number is ignored and the text is
                // formatted with 1.
                unit = context.getString(uid, 1);
                if (unit.length() > 0) {
                    unit = unit.substring(1);
                }
            }
        } else {
            unit = this.nameUnit;
        }
        return unit;
    }

    //按单位类型把整数值转换为显示文本，支持array、plural_unit和unit资源
    private String convertUnitWithIntValue(Context context, int number, String unit, String name) {
        // Returns number plus unit, not the unit alone; unlike fieldUnitName, the resource is
        // formatted with the real number and nothing is stripped.
        String resultString = "";
        VLog.d("UnitConvert", "convertUnitWithIntValue " + unit + " fieldType " + this);

        // Reads the string array named "array_" plus the field name. Values 0 and 1 both read
        // index 0, and any other value n reads index n - 1, so 3 reads index 2.
        if ("array".equals(unit)) {
            //数组资源id的命名规则：array_field.name，资源的index从0开始
            if (number == 0) {
                //对index为0的特殊处理
                resultString = getResStringFromStringArray(context, "array_" + name, number);
                return resultString;
            } else {
                resultString = getResStringFromStringArray(context, "array_" + name, number - 1);
                return resultString;
            }
        } else if (unit.startsWith("plural_unit")) {
            int uid = context.getResources().getIdentifier(unit, "plurals", context.getPackageName());
            if (uid == 0) {
                //代表资源id未找到，直接使用原始单位名
                resultString = number + unit;
                VLog.e("UnitConvert", "unit undefined " + unit + " fieldType " + this);
            } else {
                // Quantity 1 or 2 picks the plural form while number itself fills the format, so 5
                // uses the quantity-2 form with 5 inserted.
                if (number == 1) {
                    resultString = context.getResources().getQuantityString(uid, 1, number);
                } else {
                    resultString = context.getResources().getQuantityString(uid, 2, number);
                }
            }
        } else if (unit.startsWith("unit")) {
            int uid = context.getResources().getIdentifier(unit, "string", context.getPackageName());
            if (uid == 0) {
                VLog.e("UnitConvert", "unit undefined " + unit + " fieldType " + this);
                //代表资源id未找到，直接使用原始单位名
                resultString = number + unit;
            } else {
                resultString = context.getString(uid, number);
            }
        } else {
            resultString = number + unit;
        }
        return resultString;
    }

    /**
     * Falls back to the index as text, not the original value, so value 5 against a missing array
     * shows "4". A negative or too-large index throws at the array read; the catch logs it and
     * keeps the index text.
     */
    private String getResStringFromStringArray(Context context, String resName, int position) {
        String resultString = String.valueOf(position);
        int uid = context.getResources().getIdentifier(resName, "array", context.getPackageName());
        if (uid != 0) {
            try {
                String[] res = context.getResources().getStringArray(uid);
                resultString = res[position];
            } catch (Exception e) {
                VLog.e("UnitConvert", "数组资源出错 " + resName + " index is " + position);
            }
        } else {
            VLog.e("UnitConvert", "数组资源出错 " + resName + " index is " + position);
        }
        return resultString;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "#" + hashCode() + "{" +
                "nameUnit='" + nameUnit + '\'' +
                ", typeFlag=" + typeFlag +
                '}';
    }

    /**
     * Maps a null string to an empty one, so parceled instances always hold a non-null nameUnit.
     */
    public CommonFieldType(Parcel in) {
        String unit = in.readString();
        if (unit == null) {
            nameUnit = "";
        } else {
            nameUnit = unit;
        }
        typeFlag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Order must match the Parcel constructor: unit, then flag.
        out.writeString(nameUnit);
        out.writeInt(typeFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
