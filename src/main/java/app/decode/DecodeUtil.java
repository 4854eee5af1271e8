/*
 * Static byte helpers for the decoder: uppercase hex rendering, little-endian UTF-16 decoding, and
 * zlib inflation of an in-memory buffer.
 */
package app.decode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Random;
import java.util.zip.InflaterInputStream;

public class DecodeUtil {
    private static final Random random = new Random();

    public static String toHex(byte[] data) {
        StringBuilder builder = new StringBuilder(data.length);
        for (int i = 0; i < data.length; i++) {
            String hex = Integer.toHexString(data[i] & 255);
            // Single-digit values get a leading zero so every byte takes exactly two characters,
            // for example 0x0A becomes "0A".
            if (hex.length() < 2) {
                builder.append(0);
            }
            builder.append(hex.toUpperCase());
        }
        return builder.toString();
    }

    public static String fromUtf16(byte[] bs) {
        // Characters are read as little-endian pairs and an odd trailing byte is dropped; bytes 41
        // 00 give 0x0041, which is 'A'.
        int length = bs.length / 2;
        char[] chars = new char[length];
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            int codePoint = bs[(i * 2) + 1];
            codePoint = (codePoint & 255) << 8;
            codePoint = (bs[i * 2] & 255) | codePoint;
            if (codePoint < 0) {
                codePoint = 65535 + codePoint;
            }
            builder.append(Character.toChars(codePoint));
        }
        return builder.toString();
    }

    public static byte[] inflate(byte[] bs) throws Exception {
        int count;
        ByteArrayInputStream source = new ByteArrayInputStream(bs);
        InputStream in = new InflaterInputStream(source);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            // Decompressed data is copied in 8192-byte chunks until the stream reports its end,
            // and close runs even if a read throws.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
        out.flush();
        return out.toByteArray();
    }
}
