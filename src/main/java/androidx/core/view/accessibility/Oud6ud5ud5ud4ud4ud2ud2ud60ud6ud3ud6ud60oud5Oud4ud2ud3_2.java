/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package androidx.core.view.accessibility;

public final class Oud6ud5ud5ud4ud4ud2ud2ud60ud6ud3ud6ud60oud5Oud4ud2ud3_2 {}
