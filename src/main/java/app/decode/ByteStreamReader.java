/*
 * Reads fixed-size values from a wrapped InputStream: single bytes, little-endian 16- and 32-bit
 * integers, and byte runs returned raw or as uppercase hex. Each read fills a fresh array through
 * readFully before calling advance, so a stream that ends early throws EOFException and the
 * position counter is left unchanged.
 */
package app.decode;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class ByteStreamReader {
    private final InputStream input;
    private long position;

    /**
     * The stream is stored as given and nothing is read here; position starts at zero.
     */
    public ByteStreamReader(InputStream inputStream) throws IOException {
        input = inputStream;
    }

    // Advances the read counter, saturating at Integer.MAX_VALUE on overflow.
    private void advance(int n) {
        int next = (int) (position + n);
        position = next < 0 ? Integer.MAX_VALUE : next;
    }

    // Fills the whole array from the stream, throwing if the stream ends first.
    private void readFully(byte[] bytes) throws IOException {
        int off = 0;
        while (off < bytes.length) {
            // read may return fewer bytes than requested, so the loop keeps asking for the
            // remaining span until the array is full.
            int r = input.read(bytes, off, bytes.length - off);
            if (r < 0) {
                throw new EOFException();
            }
            off += r;
        }
    }

    public byte readByte() throws IOException {
        byte[] bytes = new byte[1];
        readFully(bytes);
        advance(1);
        return bytes[0];
    }

    public byte[] readBytes(int n) throws IOException {
        // Zero or negative lengths are rejected before any byte is consumed.
        if (n < 1) {
            System.out.println(n);
            throw new IllegalArgumentException("Length must > 0: " + n);
        }
        byte[] bytes = new byte[n];
        readFully(bytes);
        advance(n);
        return bytes;
    }

    public int readInt() throws IOException {
        byte[] bytes = new byte[4];
        readFully(bytes);
        // Bytes arrive least significant first, so 01 02 03 04 builds 0x04030201; masking with 255
        // stops negative bytes from sign-extending.
        int value = bytes[3] & 255;
        value = value << 24;
        int part = bytes[2] & 255;
        value = value | (part << 16);
        part = bytes[1] & 255;
        value = value | (part << 8);
        part = bytes[0] & 255;
        value = value | (part << 0);
        advance(4);
        return value;
    }

    public String readString(int n) throws IOException {
        if (n < 1) {
            System.out.println(n);
            throw new IllegalArgumentException("Length must > 0: " + n);
        }
        byte[] bytes = new byte[n];
        readFully(bytes);
        advance(n);
        // Each byte becomes two uppercase hex digits, so bytes 0A FF return "0AFF" rather than
        // decoded text.
        return DecodeUtil.toHex(bytes);
    }

    public short readShort() throws IOException {
        byte[] bytes = new byte[2];
        readFully(bytes);
        // The second byte is the high half, so bytes 00 80 give 0x8000, which as a short is
        // -32768.
        short value = (short) (bytes[1] & 255);
        value <<= 8;
        int low = bytes[0] & 255;
        value |= low << 0;
        advance(2);
        return value;
    }

    public short readUnsignedByte() throws IOException {
        byte[] bytes = new byte[1];
        readFully(bytes);
        // Masking keeps the value unsigned, so byte 0xFF returns 255 rather than -1.
        short value = (short) (bytes[0] & 255);
        advance(1);
        return value;
    }
}
