package text.listener;

import androidx.annotation.NonNull;

/**
 * Listener for token events.
 */
public interface TokenListener
{
	/**
	 * Called whenever a new token is available.
	 *
	 * @param token
	 * 	The token.
	 */
	void onToken(@NonNull Token token);

	/**
	 * Indicates that the stream has been reset.
	 */
	void onReset();
}
