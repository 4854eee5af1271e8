/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package androidx.core.view.accessibility;

public final class Oud30ud5ud6ud4ud60ooud2ud6ud2Oud4ud3ud5ud5oud5ud2oooud5ud6Oud4_2 {}
