/*
 * Encrypts request data with an RSA public key and decrypts replies with a private key, both in
 * RSA/ECB/PKCS1Padding and carried as Base64 text. The autoEncrypt methods turn a parameter map
 * into JSON and pass it to encrypt. encrypt and decrypt each build a key from a lazily loaded
 * Base64 key string, then hand the cipher to doFinalWithBatch, which works through the input block
 * by block. Keys and CMD come once from EnDeCode().getDbMm via BaseApplication.getApp() and stay
 * in static fields, so the application must exist before the first call.
 */
package com.dalbelia.basemodule.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.jni.EnDeCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public class RSAUtil {

    private static final boolean encryptEnable = true;
    private static final boolean logSwitch = false;

    /**
     * Empty means not loaded yet; the getters fill it on first use, and an empty result leaves it
     * empty so the next call asks again.
     */
    private static String publicKey = "";
    private static String privateKey = "";

    private static String CMD = "";
    // 分段加解密时每段的最大字节数
    public static final int ENCODE_MAX = 117;
    /**
     * 117 is 128 minus the 11 bytes PKCS#1 v1.5 padding needs, so each plaintext piece encrypts to
     * one 128-byte block that decrypt reads back with DECODE_MAX; the pair only matches when the
     * key modulus is 128 bytes.
     */
    public static final int DECODE_MAX = 128;
    public static final String RSA = "RSA";
    public static final String ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";

    /**
     * Returns a map holding only "parameter" with the Base64 ciphertext of the JSON form of
     * params, or an empty map when encrypt returned null.
     */
    public static Map<String, Object> autoEncrypt(Map<String, Object> params) {
        Map<String, Object> result = new HashMap<>();
        JSONObject data = new JSONObject(params);
        String encrypt = encrypt(data.toString());
        if (encrypt != null) {
            result.put("parameter", encrypt);
        }
        return result;
    }

    public static String autoEncrypt2String(Map<String, Object> params) {
        JSONObject data = new JSONObject(params);
        return encrypt(data.toString());
    }

    public static Map<String, Object> autoSignEncrypt(Map<String, Object> map) {
        // The caller's map is changed: "sign" is added before serializing, so the signature
        // travels inside the encrypted JSON.
        map.put("sign", EncodeUtil.encode(map));
        Map<String, Object> result = new HashMap<>();
        JSONObject data = new JSONObject(map);
        String encrypt = encrypt(data.toString());
        if (encrypt != null) {
            result.put("parameter", encrypt);
        }
        return result;
    }

    public static String decrypt(String decryptStr) {
        try {
            byte[] privateKey = getPrivateKey().getBytes();
            byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(RSA);
            PrivateKey key = keyFactory.generatePrivate(keySpec);
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, key);
            // The Base64 text is decoded first, then each 128-byte block is decrypted on its own
            // and the pieces joined; new String uses the platform default charset, as encrypt's
            // getBytes does.
            byte[] output = doFinalWithBatch(Base64.decode(decryptStr, Base64.DEFAULT), cipher, DECODE_MAX);
            return new String(output);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidKeySpecException e) {
            e.printStackTrace();
        }
        // Null comes back when the key or cipher cannot be set up; runtime errors such as bad
        // Base64 input propagate to the caller.
        return null;
    }

    /**
     * 按块大小分段执行加解密，结果拼接后返回
     */
    public static byte[] doFinalWithBatch(byte[] data, Cipher cipher, int blockSize) {
        // Example: 300 bytes with blockSize 117 are processed as 117, 117 and 66 bytes at offsets
        // 0, 117 and 234; offset then reaches 351, remaining turns negative and the loop stops.
        // Empty data gives an empty array.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offset = 0;
        try {
            int length = data.length;
            while (true) {
                int remaining = length - offset;
                if (remaining <= 0) {
                    break;
                }
                out.write(remaining >= blockSize ? cipher.doFinal(data, offset, blockSize) : cipher.doFinal(data, offset, remaining));
                offset += blockSize;
            }
            out.close();
        } catch (IOException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    public static String encrypt(String dataStr) {
        try {
            byte[] publicKey = getPublicKey().getBytes();
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(RSA);
            PublicKey key = keyFactory.generatePublic(keySpec);
            // 加密数据
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] doFinal = doFinalWithBatch(dataStr.getBytes(), cipher, ENCODE_MAX);
            // Base64.DEFAULT inserts line breaks into long output, which decrypt's Base64.decode
            // accepts.
            return Base64.encodeToString(doFinal, Base64.DEFAULT);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getPublicKey() {
        if (TextUtils.isEmpty(publicKey)) {
            publicKey = new EnDeCode().getDbMm(BaseApplication.getApp(), 1);
        }
        return publicKey;
    }

    public static String getPrivateKey() {
        if (TextUtils.isEmpty(privateKey)) {
            privateKey = new EnDeCode().getDbMm(BaseApplication.getApp(), 2);
        }
        return privateKey;
    }

    public static String getCMD() {
        if (TextUtils.isEmpty(CMD)) {
            CMD = new EnDeCode().getDbMm(BaseApplication.getApp(), 3);
        }
        return CMD;
    }
}
