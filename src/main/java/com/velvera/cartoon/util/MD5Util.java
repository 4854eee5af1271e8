/*
 * Computes MD5 digests of strings, byte arrays and streams using java.security.MessageDigest. The
 * string form hashes bytes taken in the platform default charset. The stream form feeds the digest
 * in 1024-byte chunks.
 */
package com.velvera.cartoon.util;

import androidx.annotation.Keep;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@Keep
public class MD5Util {
    public static MessageDigest getDigest(String str) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(str);
    }

    public static byte[] md5(String str) {
        return md5(str.getBytes());
    }


    public static MessageDigest updateDigest(MessageDigest algorithm, InputStream input) throws IOException {
        byte[] buffer = new byte[1024];

        // read returns -1 only at end of stream, so the loop runs until the input is exhausted;
        // the stream is not closed here.
        int len = input.read(buffer, 0, 1024);
        while (len > -1) {
            algorithm.update(buffer, 0, len);
            len = input.read(buffer, 0, 1024);
        }

        return algorithm;
    }

    public static byte[] md5(byte[] body) {
        try {
            MessageDigest algorithm = getDigest("MD5");
            algorithm.update(body);

            return algorithm.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Returns null instead of throwing when no MD5 provider exists, so callers of this
            // overload must check for null.
            return null;
        }
    }

    public static byte[] md5(InputStream input) throws NoSuchAlgorithmException, IOException {
        return updateDigest(getDigest("MD5"), input).digest();
    }

}
