/*
 * Wraps one shared Gson instance for turning JSON into objects and objects back into JSON. The
 * fromJson overloads return null instead of throwing when parsing fails, and print the stack
 * trace. The Type and reified overloads catch only JsonSyntaxException. The Class overload also
 * catches JsonIOException. simpleJsonToObj builds its own Gson and lets every parse exception
 * reach the caller.
 */
package com.landario.zuogongjiao.app.common.utils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Objects;

/**
 * 封装json工具
 */
public class GsonUtils {

    /**
     * Created once in the static block and reused by every method except simpleJsonToObj.
     */
    private static Gson sGson;

    private GsonUtils() {
        throw new AssertionError();
    }

    static {
        sGson = new Gson();
    }

    /**
     * The Type form can carry generic arguments, for example a TypeToken type for List<Foo>.
     */
    public static <T> T fromJson(String json, Type type) {
        T result = null;

        try {
            result = sGson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return result;
    }

    /** Called as fromJson(json) with reified left empty: its array, made at the call, names T. */
    @SafeVarargs
    public static <T> T fromJson(String json, T... reified) {
        T result = null;

        try {
            // The component type is a plain Class, so generic arguments of T are erased: for T =
            // List<Foo> Gson sees only List.
            result = sGson.fromJson(json, (Type) reified.getClass().getComponentType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return result;
    }


    public static <T> T fromJson(String json, Class<T> clazz) {
        T result = null;

        try {
            result = sGson.fromJson(json, clazz);
        } catch (JsonSyntaxException | JsonIOException e) {
            // Logs under the tag "OK", then falls through so the method returns null.
            LogUtils.eTag("OK", e.getCause() + String.valueOf(e.getCause()));
            e.printStackTrace();

        }

        return result;
    }

    public static String toJson(Object src) {
        return sGson.toJson(src);
    }

    /**
     * Null input returns null before any parsing.
     */
    public static <T> T simpleJsonToObj(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        if (Objects.isNull(json))
            return null;
        T data = gson.fromJson(json, classOfT);
        if (Objects.isNull(data))
            return null;
        return data;
    }


}
