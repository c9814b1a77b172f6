/*
 * Static wrappers over android.util.Log for five log levels that split long messages into
 * fixed-size pieces. The one-argument methods log under LOG_TAG by delegating to the two-argument
 * ones. Each two-argument method applies the same chunking before calling the matching Log method.
 * showLog has an empty body, so its messages are never output.
 */
package com.dalbelia.basemodule.utils;

import android.util.Log;

/**
 * Log统一管理类
 */
public class LogUtils {

    public static final String LOG_TAG = "LogUtils";
    /**
     * Chunk size in characters. A message is split only when it is strictly longer than this, so a
     * 3000-character message is logged whole.
     */
    private static final int LOG_MAX_LENGTH = 3000;

    // 下面是默认tag的函数
    public static void i(String msg) {
        i(LOG_TAG, msg);
    }

    public static void d(String msg) {
        d(LOG_TAG, msg);
    }

    public static void e(String msg) {
        e(LOG_TAG, msg);
    }

    public static void v(String msg) {
        v(LOG_TAG, msg);
    }

    public static void w(String msg) {
        w(LOG_TAG, msg);
    }

    // 空实现，不输出日志
    public static void showLog(String msg) {
    }

    /**
     * 下面是传入自定义tag的函数，超过规定长度的文本分段输出，tag后缀为段号
     */
    public static void i(String tag, String msg) {
        // A null msg throws here. For a length of 7000, count is 2, so pieces go out as tag+"0"
        // for 0-3000 and tag+"1" for 3000-6000, and the remaining 1000 characters go out as
        // tag+"2" for 6000-7000.
        int strLength = msg.length();
        if (strLength > LOG_MAX_LENGTH) {
            int count = strLength / LOG_MAX_LENGTH;
            for (int i = 0; i < count; i++) {
                int start = i * LOG_MAX_LENGTH;
                Log.i(tag + i, msg.substring(start, start + LOG_MAX_LENGTH));
            }
            //剩余不足规定长度的文本
            if (strLength % LOG_MAX_LENGTH > 0) {
                // Skipped when the length is an exact multiple: at 6000, count is 2 and no third
                // piece is logged, so the numbering stops at tag+"1".
                Log.i(tag + count, msg.substring(count * LOG_MAX_LENGTH, strLength));
            }
            return;
        }
        // Messages at or under the limit keep the tag without a numeric suffix.
        Log.i(tag, msg);
    }

    /**
     * Same chunking as i(String, String), writing each piece at debug level; e, v and w below
     * differ only in the level they write at.
     */
    public static void d(String tag, String msg) {
        int strLength = msg.length();
        if (strLength > LOG_MAX_LENGTH) {
            int count = strLength / LOG_MAX_LENGTH;
            for (int i = 0; i < count; i++) {
                int start = i * LOG_MAX_LENGTH;
                Log.d(tag + i, msg.substring(start, start + LOG_MAX_LENGTH));
            }
            //剩余不足规定长度的文本
            if (strLength % LOG_MAX_LENGTH > 0) {
                Log.d(tag + count, msg.substring(count * LOG_MAX_LENGTH, strLength));
            }
            return;
        }
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        int strLength = msg.length();
        if (strLength > LOG_MAX_LENGTH) {
            int count = strLength / LOG_MAX_LENGTH;
            for (int i = 0; i < count; i++) {
                int start = i * LOG_MAX_LENGTH;
                Log.e(tag + i, msg.substring(start, start + LOG_MAX_LENGTH));
            }
            //剩余不足规定长度的文本
            if (strLength % LOG_MAX_LENGTH > 0) {
                Log.e(tag + count, msg.substring(count * LOG_MAX_LENGTH, strLength));
            }
            return;
        }
        Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        int strLength = msg.length();
        if (strLength > LOG_MAX_LENGTH) {
            int count = strLength / LOG_MAX_LENGTH;
            for (int i = 0; i < count; i++) {
                int start = i * LOG_MAX_LENGTH;
                Log.v(tag + i, msg.substring(start, start + LOG_MAX_LENGTH));
            }
            //剩余不足规定长度的文本
            if (strLength % LOG_MAX_LENGTH > 0) {
                Log.v(tag + count, msg.substring(count * LOG_MAX_LENGTH, strLength));
            }
            return;
        }
        Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        int strLength = msg.length();
        if (strLength > LOG_MAX_LENGTH) {
            int count = strLength / LOG_MAX_LENGTH;
            for (int i = 0; i < count; i++) {
                int start = i * LOG_MAX_LENGTH;
                Log.w(tag + i, msg.substring(start, start + LOG_MAX_LENGTH));
            }
            //剩余不足规定长度的文本
            if (strLength % LOG_MAX_LENGTH > 0) {
                Log.w(tag + count, msg.substring(count * LOG_MAX_LENGTH, strLength));
            }
            return;
        }
        Log.w(tag, msg);
    }
}
