/*
 * Encodes the text in the named charset, hashes it with MD5 and returns the hex digest in lower
 * case.
 */
package com.pay.wx.utils;

import com.blankj.utilcode.util.EncryptUtils;

import java.nio.charset.Charset;

public class WxMD5 {

    /**
     * 小写十六进制MD5
     */
    public static String MD5Encode(String text, String charset) {
        return EncryptUtils.encryptMD5ToString(text.getBytes(Charset.forName(charset))).toLowerCase();
    }
}
