package text.listener;

/**
 * Marker interface to identify {@link Token} specific structures.
 */
public interface Token
{
}
