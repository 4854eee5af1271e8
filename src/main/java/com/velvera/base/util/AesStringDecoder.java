/*
 * Recovers a plain string from an encoded input. BytesDecoder turns the input into bytes, and the
 * first 16 bytes are hashed with SHA-256 to form a 32-byte AES key. The last 16 bytes are mixed
 * with their own MD5 hex to form the IV. The bytes in between are decrypted with
 * AES/CBC/PKCS5Padding. The hex helpers turn the digest into text and back, so the key passes
 * through a hex string before it reaches the cipher.
 */
package com.velvera.base.util;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.EncryptUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@Keep
public class AesStringDecoder {
    private static String sha256Hex(String message) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(message.getBytes(StandardCharsets.US_ASCII));
            String hash = bytesToHex(digest.digest());
            return hash;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return message;
        }
    }

    private static byte parseHexByte(String hex) {
        return (byte) Integer.parseInt(hex, 16);
    }

    private static byte[] hexToBytes(String hex) {
        byte[] bytes;
        int len = hex.length();
        // An odd-length string gets a leading zero so every pair is complete: "abc" becomes "0abc"
        // and yields {0x0a, 0xbc}.
        if (len % 2 == 1) {
            len++;
            bytes = new byte[len / 2];
            hex = "0" + hex;
        } else {
            bytes = new byte[len / 2];
        }
        int i = 0;
        int j = 0;
        while (i < len) {
            String s = hex.substring(i, i + 2);
            bytes[j++] = parseHexByte(s);
            i += 2;
        }
        return bytes;
    }

    public static String decode(String dataencrypted) {
        if (dataencrypted == null || dataencrypted.isEmpty()) {
            return null;
        }
        byte[] byps = BytesDecoder.decode(dataencrypted);
        if (byps == null) {
            return null;
        }
        // The 16-byte head is hashed to 64 hex characters, which hexToBytes turns back into 32
        // bytes, giving an AES-256 key.
        String key = sha256Hex(new String(subBytes(byps, 0, 16)));
        // The ciphertext is everything between the 16-byte head and the 16-byte tail; for a
        // 64-byte input that is bytes 16 to 47.
        byte[] databyps = subBytes(byps, 16, byps.length - 32);
        String subvi = new String(subBytes(byps, byps.length - 16, 16));
        String vi = EncryptUtils.encryptMD5ToString(subvi).toLowerCase(Locale.ROOT);
        byte[] mm1 = subvi.getBytes();
        byte[] mm2 = vi.getBytes();
        byte[] newbytes = new byte[16];
        // Each IV byte is the MD5 hex character XOR the tail byte, inverted by the XOR with 255;
        // only the first 16 of the 32 hex characters are used.
        for (int i = 0; i < 16; i++) {
            newbytes[i] = (byte) (mm2[i] ^ mm1[i] ^ 255);
        }
        return aesDecrypt(databyps, hexToBytes(key), newbytes);
    }

    public static byte[] subBytes(byte[] src, int begin, int count) {
        byte[] bs = new byte[count];
        System.arraycopy(src, begin, bs, 0, count);
        return bs;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                result.append('0');
            }
            result.append(hex);
        }
        return result.toString();
    }

    private static String aesDecrypt(byte[] data, byte[] passwordBuff, byte[] viBuff) {
        SecretKeySpec skeySpec = new SecretKeySpec(passwordBuff, "AES");
        IvParameterSpec iv = new IvParameterSpec(viBuff);
        return new String(doAesCipher(skeySpec, iv, data));

    }

    private static byte[] doAesCipher(SecretKey key, IvParameterSpec iv, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
