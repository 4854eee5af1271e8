/*
 * Implements TextTransform by returning the incoming text unchanged and ignoring the current
 * value.
 */
package text.transform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Do nothing transform.
 */
public class IdentityTextTransform implements TextTransform
{
	@Override
	@NonNull
	public CharSequence transform(@Nullable String current, @NonNull String text)
	{
		// Returns the same instance passed in, so a null current needs no handling.
		return text;
	}
}
