package app.files;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructStat;

import androidx.annotation.NonNull;

import java.io.EOFException;
import java.io.IOException;

/**
 * Helpers that act on the descriptor's own offset; errno failures surface as IOException.
 */
public final class ParcelFileUtils {

	private final static byte[] singleByte = new byte[8];

	public static long size(@NonNull ParcelFileDescriptor parcelFileDescriptor) throws IOException {
		try {
			StructStat st = Os.fstat(parcelFileDescriptor.getFileDescriptor());
			return st.st_size;
		} catch (ErrnoException e) {
			throw IoExceptions.toIOException(e);
		}
	}

	/**
	 * Returns the byte as 0..255, or -1 when nothing could be read.
	 */
	public static int readByte(@NonNull ParcelFileDescriptor parcelFileDescriptor) throws IOException {
		byte[] b = singleByte;
		// Os.read returns 0 at end of file
		return read(parcelFileDescriptor, b, 0, 1) > 0 ? b[0] & 0xff : -1;
	}

	private static int readInternal(@NonNull ParcelFileDescriptor parcelFileDescriptor, @NonNull byte[] data, int offset, int length) throws IOException {
		try {
			return Os.read(parcelFileDescriptor.getFileDescriptor(), data, offset, length);
		} catch (ErrnoException e) {
			throw IoExceptions.toIOException(e);
		}
	}

	public static int read(@NonNull ParcelFileDescriptor parcelFileDescriptor, @NonNull byte[] data, int offset, int length) throws IOException {
		return readInternal(parcelFileDescriptor, data, offset, length);
	}

	public static void seek(@NonNull ParcelFileDescriptor parcelFileDescriptor, long position) throws IOException {
		try {
			Os.lseek(parcelFileDescriptor.getFileDescriptor(), position, OsConstants.SEEK_SET);
		} catch (ErrnoException e) {
			throw IoExceptions.toIOException(e);
		}
	}

	public static long position(@NonNull ParcelFileDescriptor parcelFileDescriptor) throws IOException {
		try {
			// Seeking by 0 from the current offset reports the position without moving it.
			long position = Os.lseek(parcelFileDescriptor.getFileDescriptor(), 0, OsConstants.SEEK_CUR);
			return position;
		} catch (ErrnoException e) {
			throw IoExceptions.toIOException(e);
		}
	}

	/**
	 * Clamps to the file size, so fewer bytes may be skipped. Example: position 90, size 100, skip
	 * 20 seeks to 100 and returns 10. A count of zero or less returns 0 and leaves the position
	 * alone.
	 */
	public static int skip(@NonNull ParcelFileDescriptor parcelFileDescriptor, int bytesToSkip) throws IOException {
		if (bytesToSkip <= 0) {
			return 0;
		}
		long position = position(parcelFileDescriptor);
		long filesize = size(parcelFileDescriptor);
		long newPosition = position + bytesToSkip;
		if (newPosition > filesize) {
			newPosition = filesize;
		}
		seek(parcelFileDescriptor, newPosition);
		return (int) (newPosition - position);
	}

	public static void readFully(@NonNull ParcelFileDescriptor parcelFileDescriptor, byte[] data) throws IOException {
		readFully(parcelFileDescriptor, data, 0, data.length);
	}

	/**
	 * Loops because one read may return fewer bytes than asked. A length of 0 does one empty read
	 * and returns.
	 */
	public static void readFully(@NonNull ParcelFileDescriptor parcelFileDescriptor, byte[] data, int offset, int length) throws IOException {
		int totalBytesRead = 0;
		do {
			int bytesRead = read(parcelFileDescriptor, data, offset + totalBytesRead, length - totalBytesRead);
			// a read of a non-empty range that returns 0 means end of file
			if (bytesRead < 0 || (bytesRead == 0 && length > 0))
				throw new EOFException();
			totalBytesRead += bytesRead;
		} while (totalBytesRead < length);
	}

}
