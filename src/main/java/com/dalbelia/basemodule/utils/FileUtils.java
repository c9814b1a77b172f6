/*
 * Formats epoch milliseconds as "yyyy-MM-dd HH:mm" text through utilcode's TimeUtils.
 */
package com.dalbelia.basemodule.utils;

import com.blankj.utilcode.util.TimeUtils;

public class FileUtils {

    public static String longToString(long time) {
        return TimeUtils.millis2String(time, "yyyy-MM-dd HH:mm");
    }
}
