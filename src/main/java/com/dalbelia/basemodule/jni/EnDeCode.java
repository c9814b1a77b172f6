/*
 * Loads the EnDeCodeUtil native library when the class is first initialized and exposes three
 * native methods, each returning a String.
 */
package com.dalbelia.basemodule.jni;

import android.content.Context;

public class EnDeCode {
    static {
        System.loadLibrary("EnDeCodeUtil");
    }
    public native String enCode(String s1);
    public native String deCode(String s1);
    public native String getDbMm(Context context, int type);
}
