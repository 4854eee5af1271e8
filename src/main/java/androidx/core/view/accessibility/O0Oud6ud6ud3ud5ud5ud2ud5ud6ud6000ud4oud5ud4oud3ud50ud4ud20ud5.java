/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package androidx.core.view.accessibility;

public final class O0Oud6ud6ud3ud5ud5ud2ud5ud6ud6000ud4oud5ud4oud3ud50ud4ud20ud5 {}
