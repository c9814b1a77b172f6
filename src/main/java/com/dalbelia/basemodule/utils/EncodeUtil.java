/*
 * Builds a request signature from a parameter map.
 */
package com.dalbelia.basemodule.utils;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Map;
import java.util.TreeMap;

public class EncodeUtil {

    /**
     * 签名：参数按key排序，以k=v用&连接后取MD5
     */
    public static String encode(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts the keys in String order whatever the input order, so {b=2,
        // a=1} signs "a=1&b=2". A null key throws here, and a null value is written as "null".
        for (Map.Entry<String, Object> entry : new TreeMap<>(map).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return EncryptUtils.encryptMD5ToString(sb.toString());
    }
}
