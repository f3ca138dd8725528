/*
 * Stand-in for OkGo's persistent cookie store (OkGo is not served by any registry): keeps each
 * host's cookies in the app's SharedPreferences, as Set-Cookie strings, so they last across starts.
 */
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SPCookieStore implements CookieStore {
    private final SharedPreferences prefs;

    public SPCookieStore(Context context) {
        prefs = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        Map<String, String> byName = new HashMap<>();
        for (Cookie cookie : loadCookie(url)) {
            byName.put(cookie.name(), cookie.toString());
        }
        for (Cookie cookie : cookies) {
            byName.put(cookie.name(), cookie.toString());
        }
        prefs.edit().putStringSet(url.host(), new HashSet<>(byName.values())).apply();
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String text : prefs.getStringSet(url.host(), new HashSet<String>())) {
            Cookie cookie = Cookie.parse(url, text);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
