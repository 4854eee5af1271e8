/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package androidx.core.view.inputmethod;

public final class Oud3ud3ud400ooud3ud4ud4Oud2ud2ud6ud5ud3ud60ud20oud4Ooud3ud6ud3ud2OO {}
