/*
 * Default JsonParser. It builds a fresh Gson on each call; if parsing throws, it prints the stack
 * trace and returns null.
 */
package com.bj.subway.http.parser;

import com.google.gson.GsonBuilder;

public class GsonParser implements JsonParser {

    @Override
    public <T> T parse(String s, Class<T> c) {
        T t = null;
        try {
            t = new GsonBuilder().create().fromJson(s, c);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }
}
