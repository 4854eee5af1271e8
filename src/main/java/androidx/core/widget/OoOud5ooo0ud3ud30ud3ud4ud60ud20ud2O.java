/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package androidx.core.widget;

public final class OoOud5ooo0ud3ud30ud3ud4ud60ud20ud2O {}
