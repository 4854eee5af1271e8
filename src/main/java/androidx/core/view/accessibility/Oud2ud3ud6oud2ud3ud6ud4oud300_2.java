/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package androidx.core.view.accessibility;

public final class Oud2ud3ud6oud2ud3ud6ud4oud300_2 {}
