/*
 * Small helpers for the WeChat pay code. They make random strings and pass the app-name request
 * straight to LazyUtils.
 */
package com.pay.wx.utils;

import android.content.Context;

import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.Random;

public class WxLazyUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * Each character is drawn from the 62 letters and digits, and a length of 0 gives an empty
     * string.
     */
    public static String getRandomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String getAppName(Context context) {
        return LazyUtils.getAppName(context);
    }
}
