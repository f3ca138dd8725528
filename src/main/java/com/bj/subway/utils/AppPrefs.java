/*
 * Typed getters and setters over SpUtils for the signed-in user's token, name, phone, IDs,
 * department, level, role and flags. Every setter writes with commit, so the value is on disk
 * before the setter returns. Every getter passes a default whose type chooses the
 * SharedPreferences reader, so each key must be written with the same type it is read with. Login
 * state depends on the token alone.
 */
package com.bj.subway.utils;

import android.content.Context;
import android.text.TextUtils;

public class AppPrefs {

    public static boolean isLoggedIn(Context context) {
        // clearAll sets the token to "", so this returns false after it.
        return !TextUtils.isEmpty(getToken(context));
    }

    public static void clearAll(Context context) {
        // Only the session fields are reset, to "" or 0, not removed; the registration ID, guide
        // flag, department, level, role and crew values stay through a logout.
        setToken(context, "");
        setUsername(context, "");
        setStaffPhone(context, "");
        setCheckStatus(context, 0);
        setFaceToken(context, "");
        setUserId(context, "");
    }

    //获取当前用户token
    public static String getToken(Context context) {
        return (String) SpUtils.get(context, "token", "");
    }

    //获取当前用户姓名
    public static String getUsername(Context context) {
        return (String) SpUtils.get(context, "username", "");
    }

    public static String getStaffPhone(Context context) {
        return (String) SpUtils.get(context, "staff_phone", "");
    }

    public static int getCheckStatus(Context context) {
        // The cast unboxes the Integer that SpUtils.get returns for an Integer default; if a value
        // of another type is stored under this key, getInt throws ClassCastException.
        return (int) SpUtils.get(context, "sp_key_check_status", 0);
    }

    public static boolean isGuideShown(Context context) {
        return (boolean) SpUtils.get(context, "sp_key_guide", false);
    }

    public static String getFaceToken(Context context) {
        return (String) SpUtils.get(context, "sp_key_facetoken", "");
    }

    //获取当前用户ID
    public static String getUserId(Context context) {
        return (String) SpUtils.get(context, "sp_key_userid", "");
    }

    public static String getRegistrationId(Context context) {
        return (String) SpUtils.get(context, "registrationid", "");
    }

    public static String getDeptId(Context context) {
        return (String) SpUtils.get(context, "sp_key_deptid", "");
    }

    public static String getXzjb(Context context) {
        return (String) SpUtils.get(context, "sp_key_xzjb", "");
    }

    public static String getDeptType(Context context) {
        return (String) SpUtils.get(context, "sp_key_depttype", "");
    }

    public static boolean isCrew(Context context) {
        return (boolean) SpUtils.get(context, "sp_key_iscrew", false);
    }

    public static String getRoleIds(Context context) {
        return (String) SpUtils.get(context, "sp_key_roleids", "");
    }

    public static void setCheckStatus(Context context, int checkStatus) {
        SpUtils.putValue(context, "sp_key_check_status", checkStatus, false);
    }

    public static void setToken(Context context, String token) {
        SpUtils.putValue(context, "token", token, false);
    }

    public static void setUsername(Context context, String username) {
        SpUtils.putValue(context, "username", username, false);
    }

    public static void setStaffPhone(Context context, String staff_phone) {
        SpUtils.putValue(context, "staff_phone", staff_phone, false);
    }

    public static void setGuideShown(Context context, boolean isGuideShown) {
        SpUtils.putValue(context, "sp_key_guide", isGuideShown, false);
    }

    public static void setFaceToken(Context context, String faceToken) {
        SpUtils.putValue(context, "sp_key_facetoken", faceToken, false);
    }

    public static void setUserId(Context context, String userId) {
        SpUtils.putValue(context, "sp_key_userid", userId, false);
    }

    public static void setRegistrationId(Context context, String registrationId) {
        SpUtils.putValue(context, "registrationid", registrationId, false);
    }

    public static void setDeptType(Context context, String deptType) {
        SpUtils.putValue(context, "sp_key_depttype", deptType, false);
    }

    public static void setDeptId(Context context, String deptId) {
        SpUtils.putValue(context, "sp_key_deptid", deptId, false);
    }

    public static void setXzjb(Context context, String xzjb) {
        SpUtils.putValue(context, "sp_key_xzjb", xzjb, false);
    }

    public static boolean isLeaderLevel(Context context) {
        //xzjb为1或2
        String levelStr = AppPrefs.getXzjb(context);
        // Checking for "" first keeps "" away from Integer.valueOf, which would throw; any other
        // stored value must be numeric. For example, "2" gives true and "3" gives false.
        return !"".equals(levelStr) && (1 == Integer.valueOf(levelStr) || 2 == Integer.valueOf(levelStr));
    }

    public static void setRoleIds(Context context, String roleIds) {
        SpUtils.putValue(context, "sp_key_roleids", roleIds, false);
    }

    public static void setCrew(Context context, boolean isCrew) {
        SpUtils.putValue(context, "sp_key_iscrew", isCrew, false);
    }
}
