/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package androidx.core.view.accessibility;

public final class Oud3ud3ud4ud6ud5oud4ud3ud2OOud4ud2ud20O0ud4ud2ud2ud20ud40O0 {}
