/*
 * Wraps utilcode encode, hash and AES helpers in string-in, string-out methods. Any Throwable,
 * including a NullPointerException from a null argument, becomes an empty string. An empty result
 * therefore cannot be told apart from a failure.
 */
package com.velvera.cartoon.util;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;

@Keep
public class Utils {
    public static String base64(String src) {
        try {
            return EncodeUtils.base64Encode2String(src.getBytes());
        } catch (Throwable throwable) {
            return "";
        }
    }

    public static String toHexString(String src) {
        try {
            return ConvertUtils.bytes2HexString(src.getBytes());
        } catch (Throwable throwable) {
            return "";
        }
    }

    public static String md5(String src) {
        try {
            return EncryptUtils.encryptMD5ToString(src);
        } catch (Throwable throwable) {
            return "";
        }
    }

    public static String encrypt(String plainText, String key, String type, String iv) {
        try {
            // plainText, key and iv are converted with the default charset; type is passed through
            // as the cipher transformation, and the Base64 result bytes are turned back into a
            // String.
            return new String(EncryptUtils.encryptAES2Base64(plainText.getBytes(), key.getBytes(), type, iv.getBytes()));
        } catch (Throwable throwable) {
            return "";
        }
    }

    public static String decrypt(String str, String key, String type, String iv) {
        try {
            // Inverse of encrypt: str is treated as Base64 text and decrypted with the same key,
            // type and iv bytes, then decoded with the default charset.
            return new String(EncryptUtils.decryptBase64AES(str.getBytes(), key.getBytes(), type, iv.getBytes()));
        } catch (Throwable throwable) {
            return "";
        }
    }
}
