package text.transform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Interface for transformations applied to text content.
 */
public interface TextTransform
{
	/**
	 * Transforms the supplied text.
	 *
	 * @param current
	 * 	The current value, may be {@code null}.
	 * @param text
	 * 	The text to transform.
	 *
	 * @return the original or transformed content to use.
	 */
	@NonNull
	CharSequence transform(@Nullable String current, @NonNull String text);
}
