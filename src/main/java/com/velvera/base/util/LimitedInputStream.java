package com.velvera.base.util;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

@Keep
public final class LimitedInputStream extends FilterInputStream {

    private final long limit;
    private int bytesRead;

    private LimitedInputStream(@NonNull InputStream delegate, long limit) {
        super(delegate);
        this.limit = limit;
    }

    /**
     * Wrap the given {@link InputStream}. Read operations on the returned stream throw an {@link
     * IOException} if the stream ends before {@code limit} bytes have been read.
     *
     * @param delegate The {@link InputStream} to wrap.
     * @param limit    The number of bytes expected before the end of the stream.
     */
    public static @NonNull InputStream wrap(@NonNull InputStream delegate, long limit) {
        return new LimitedInputStream(delegate, limit);
    }

    private int updateCount(int bytesRead) throws IOException {
        if (bytesRead >= 0) {
            this.bytesRead += bytesRead;
        } else if (limit - this.bytesRead > 0) {
            throw new IOException("");
        }
        return bytesRead;
    }

    @Override
    public int available() throws IOException {
        synchronized (this) {
            return (int) Math.max(limit - bytesRead, in.available());
        }
    }

    @Override
    public int read() throws IOException {
        synchronized (this) {
            int value = super.read();
            updateCount(value >= 0 ? 1 : -1);
            return value;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        synchronized (this) {
            return updateCount(super.read(buffer, byteOffset, byteCount));
        }
    }
}
