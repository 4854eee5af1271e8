/*
 * Wraps any throwable in an IOException carrying its message and original cause, then throws it.
 */
package app.files;

import androidx.annotation.NonNull;

import java.io.IOException;

public class IoExceptions {

	@NonNull
	public static IOException toIOException(@NonNull Throwable e) throws IOException {
		throw new IOException(e.getMessage(), e);
	}
}
