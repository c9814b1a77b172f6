/*
 * Stores app settings in the default MMKV instance and moves old SharedPreferences data into it.
 * init must run first, since MMKV.initialize has to precede MMKV.defaultMMKV(). It then imports
 * the "userInfo" preferences file and empties it. The typed save and get methods wrap MMKV encode
 * and decode. The login methods keep one LoginBean in a static field, persisted as JSON under
 * USER_KEY.
 */
package com.dalbelia.basemodule.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.dalbelia.basemodule.mode.LoginBean;

import java.util.Calendar;
import java.util.Map;

public class SharedPrefUtil {
    public static final String USER_INFO = "userInfo";
    public static final String KEY_TOKEN = "token";
    public static final String USER_KEY = "userKEY";
    public static final String PAY_SWITCH = "paySwitch";
    public static final String YHXY = "YHXY";
    private static LoginBean loginBean;

    /**
     * 初始化
     *
     * @param context
     */
    public static void init(Context context) {
        LogUtils.showLog("SP缓存地址：" + MMKV.initialize(context));
        init(context, USER_INFO, Context.MODE_PRIVATE);
    }

    /**
     * 将sp变为mmkv，释放出空间出来
     *
     * @param context
     * @param name
     * @param mode
     */
    public static void init(Context context, String name, int mode) {
        // The import below runs before the clear; in the other order the stored values would be
        // lost.
        SharedPreferences sp = context.getSharedPreferences(name, mode);
        if (sp == null) {
            return;
        }
        Map<String, ?> all = sp.getAll();
        // An empty file has nothing to migrate, so a file emptied by an earlier start is skipped.
        if (all == null || all.isEmpty()) {
            return;
        }
        //然后将sp的内容同步到mmkv
        MMKV.defaultMMKV().importFromSharedPreferences(sp);
        //然后再清空sp
        sp.edit().clear().apply();
    }

    public static void main(String[] args) {
        Calendar calendar = Calendar.getInstance();
        System.out.println(calendar.getTimeInMillis());
    }
    public static void saveString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    /**
     * Without a default, MMKV returns null for a missing key; getInt, getLong and getBoolean give
     * 0, 0 and false.
     */
    public static String getString(String key) {
        return MMKV.defaultMMKV().decodeString(key);
    }

    public static String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    public static void saveInt(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static int getInt(String key) {
        return MMKV.defaultMMKV().decodeInt(key);
    }

    public static int getInt(String key, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    public static void saveLong(String key, long value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static long getLong(String key) {
        return MMKV.defaultMMKV().decodeLong(key);
    }

    public static long getLong(String key, long defaultValue) {
        return MMKV.defaultMMKV().decodeLong(key, defaultValue);
    }

    public static void saveBoolean(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static Boolean getBoolean(String key) {
        return MMKV.defaultMMKV().decodeBool(key);
    }

    public static Boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    //用户信息相关
    public static LoginBean getLoginInfo() {
        // Read once and cached; an empty or missing stored value yields a new empty LoginBean
        // instead of being parsed.
        if (loginBean == null) {
            String userJson = getString(USER_KEY);
            if (TextUtils.isEmpty(userJson)) {
                loginBean = new LoginBean();
            } else {
                loginBean = GsonUtils.fromJson(userJson, LoginBean.class);
            }
        }
        return loginBean;
    }

    public static void saveLoginInfo(LoginBean loginBean) {
        SharedPrefUtil.loginBean = loginBean;
        saveLoginInfo();
    }

    /**
     * Writes the cached bean, so changes made to the object returned by getLoginInfo are persisted
     * only when this runs.
     */
    public static void saveLoginInfo() {
        String json = GsonUtils.toJson(loginBean);
        saveString(USER_KEY, json);
    }

    /**
     * 退出外部的登录信息
     */
    public static void outLogin() {
        // An empty string is stored instead of removing the key, which getLoginInfo treats as no
        // user; dropping the cache makes the next call read storage again.
        saveString(USER_KEY, "");
        //清除用户信息
        loginBean = null;
    }
}
