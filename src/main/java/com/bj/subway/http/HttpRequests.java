/*
 * Sends HTTP requests through OkGo: one GET helper and several POST helpers that differ in body
 * type (form params or a JSON string) and in which headers they add. Each helper builds the
 * request, optionally tags it, sets its headers and then executes it asynchronously. Results
 * arrive only through the caller's callback. The token-only variants read the stored user id from
 * AppPrefs through the shared static context.
 */
package com.bj.subway.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.bj.subway.MyApplication;
import com.bj.subway.utils.AppPrefs;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class HttpRequests {
   
    /**
     * Read once, when the class is first loaded; if MyApplication.context is still null at that
     * moment, this field stays null.
     */
    public static Context context = MyApplication.context;
    
    public static void get(Object tag, String url, Callback stringCallback) {
        GetRequest request = OkGo.get(url);

        // A null tag leaves the request untagged, so it cannot later be cancelled by tag through
        // OkGo.
        if (tag != null) {
            request.tag(tag);
        }

        request.execute(stringCallback);
    }

    public static void postWithTokenAndUser(String url, ArrayMap<String, String> params, Object tag, String appkey, String userId, Callback stringCallback) {
        PostRequest request = OkGo.post(url).params(params);

        if (tag != null) {
            request.tag(tag);
        }

        // The token header carries the appkey argument and the userId header carries the caller's
        // value as given; neither is checked for null or empty.
        request.headers("token",appkey);
        request.headers("userId",userId);
        request.execute(stringCallback);
    }
    
    public static void postWithToken(String url, ArrayMap<String, String> params, Object tag, String appKey, Callback stringCallback) {
        PostRequest request = OkGo.post(url).params(params);

        if (tag != null) {
            request.tag(tag);
        }

        request.headers("token",appKey);

        // Falls back to an empty userId header when no user is stored
        String userId = AppPrefs.getUserId(context);
        if (!TextUtils.isEmpty(userId)){
            request.headers("userId", userId);
        }else {
            request.headers("userId", "");
        }

        request.execute(stringCallback);
    }

    public static void postJsonWithHeaders(String url, String jsonContent, Object tag, String appkey, String contentType, String authorization, Callback stringCallback) {
        PostRequest request = OkGo.post(url).upJson(jsonContent);
        if (tag != null) {
            request.tag(tag);
        }
        // Here appkey fills the host header rather than a token header, and the other two headers
        // come straight from the arguments; no stored user id is added.
        request.headers("host",appkey);
        request.headers("content-type",contentType);
        request.headers("authorization",authorization);
        request.execute(stringCallback);
    }
    
    public static void postJsonWithTokenAndUser(String url, String jsonContent, Object tag, String appKey, String userId, Callback stringCallback) {
        PostRequest request = OkGo.post(url).upJson(jsonContent);

        if (tag != null) {
            request.tag(tag);
        }

        request.headers("token",appKey);
        request.headers("userId",userId);

        request.execute(stringCallback);
    }


    public static void postJsonWithToken(String url, String jsonContent, Object tag, String appKey, Callback stringCallback) {
        PostRequest request = OkGo.post(url).upJson(jsonContent);

        if (tag != null) {
            request.tag(tag);
        }

        request.headers("token",appKey);
        // Uses the same empty-string fallback as postWithToken, so the userId header is always
        // sent.
        String userId = AppPrefs.getUserId(context);
        if (!TextUtils.isEmpty(userId)){
            request.headers("userId", userId);
        }else {
            request.headers("userId", "");
        }
        
        request.execute(stringCallback);
    }
    
    
}
