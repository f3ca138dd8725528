/*
 * Converts between JSON and objects with a new default Gson on every call; fromJson prints any
 * parse error and returns null instead of throwing.
 */
package com.bj.subway.utils;

public class JsonUtils {

    public static <T> T fromJson(String jsonString,Class<T> tClass) {
        T t;
        try {
            t = new com.google.gson.GsonBuilder().create().fromJson(jsonString,tClass);
        } catch (Exception e){
            e.printStackTrace();
            t = null;
        }
        return t;
    }

    public static String toJson(Object object){
        return new com.google.gson.GsonBuilder().create().toJson(object);
    }

}
