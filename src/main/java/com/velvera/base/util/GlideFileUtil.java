package com.velvera.base.util;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Image bodies that carry extra data in front of the picture: the picture is what follows it. */
public final class GlideFileUtil {
    private GlideFileUtil() {}

    @Nullable
    public static byte[] input2byte(@Nullable InputStream in) throws IOException {
        if (in == null) return null;
        try (InputStream stream = in) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    /** The JPEG that starts at the first start-of-image marker; throws when there is none. */
    public static InputStream getRemoveDataByteArray(byte[] data) {
        for (int i = 0; i + 2 < data.length; i++) {
            if ((data[i] & 0xFF) == 0xFF && (data[i + 1] & 0xFF) == 0xD8 && (data[i + 2] & 0xFF) == 0xFF) {
                return new ByteArrayInputStream(data, i, data.length - i);
            }
        }
        throw new IllegalArgumentException("no JPEG in the body");
    }

    /** encrypt_type 1 bodies are decoded by their site's own scheme, which this tree doesn't hold;
     *  the caller then falls back to the source's decoding. */
    public static InputStream getRemoveDataByteArray(int id, int key, byte[] data) {
        throw new UnsupportedOperationException("encrypt_type 1 of image " + id);
    }
}
