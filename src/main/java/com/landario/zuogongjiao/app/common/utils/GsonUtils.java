package com.landario.zuogongjiao.app.common.utils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;

/**
 * 封装json工具
 */
public class GsonUtils {

    private static Gson sGson;

    private GsonUtils() {
        throw new AssertionError();
    }

    static {
        sGson = new Gson();
    }

    public static <T> T fromJson(String json, Type type) {
        T result = null;

        try {
            result = sGson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static <T> T fromJson(String json) {
        T result = null;

        try {
            result = sGson.fromJson(json, new TypeToken<T>() {
            }.getType());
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
            LogUtils.eTag("OK", e.getCause() + String.valueOf(e.getCause()));
            e.printStackTrace();

        }

        return result;
    }

    public static String toJson(Object src) {
        return sGson.toJson(src);
    }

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
