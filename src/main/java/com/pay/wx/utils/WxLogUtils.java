/*
 * Sends debug messages to Android's log under the tag WxPay.
 */
package com.pay.wx.utils;

import android.util.Log;

public class WxLogUtils {

    public static void showLog(String msg) {
        Log.d("WxPay", msg);
    }
}
