/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package androidx.core.view.accessibility;

public final class Oud3ud40oO0ud20ud6ud2ud5oud5ud6ud2ud2ud5oud6ud5ud5oud4ud5 {}
