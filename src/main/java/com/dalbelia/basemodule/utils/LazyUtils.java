/*
 * Static helpers that pass common Android tasks to the utilcode library, plus one direct
 * PackageManager lookup. None of them keeps state, so the order of calls does not matter.
 */
package com.dalbelia.basemodule.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.io.File;

public class LazyUtils {

    // read from the PackageManager: the request interceptors call this on a background thread
    public static int getAppVersionCode(Context context) {
        try {
            // Flag 0 asks for no optional package details, and only versionCode is read from the
            // result.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get -1 when the app's own package name cannot be resolved.
            return -1;
        }
    }

    public static String getAppName(Context context) {
        return AppUtils.getAppName(context.getPackageName());
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        // Rotates about the bitmap's centre, so a 200x100 bitmap turns around (100, 50).
        return ImageUtils.rotate(bitmap, degree, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
    }

    public static int dp2px(Context context, float dp) {
        return SizeUtils.dp2px(dp);
    }

    //复制到剪贴板
    public static void copy(Context context, String text) {
        ClipboardUtils.copyText(text);
    }

    //打开微信
    public static void openWx(Context context) {
        // Launches the app by package name through AppUtils; the library decides what happens when
        // that package is absent.
        AppUtils.launchApp("com.tencent.mm");
    }

    //拨号
    public static void cell(Context context, String phone) {
        PhoneUtils.dial(phone);
    }

    //安装apk
    public static void openApk(Activity activity, File file) {
        AppUtils.installApp(file);
    }
}
