/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package androidx.core.view.accessibility;

public final class OoOud4oud2ud4oud6Oud2O {}
