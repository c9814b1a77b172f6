/*
 * Shows a short toast through the application context, cancelling the previous one first so
 * repeated calls replace it instead of queueing.
 */
package com.dalbelia.basemodule.utils;

import android.content.Context;
import android.widget.Toast;

import com.dalbelia.basemodule.BaseApplication;

public class ToastUtil {
    private static Toast mToast;

    /**
     * 显示Toast
     *
     * @param text
     */
    public static void showToast(CharSequence text) {
        Context context = BaseApplication.getApp();
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        mToast.show();
    }

}
