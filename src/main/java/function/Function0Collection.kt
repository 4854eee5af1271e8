/*
 * Declares an abstract mutable collection of Any, leaving its collection operations to subclasses.
 */
package function

public abstract class Function0Collection : MutableCollection<Any>, kotlin.jvm.internal.markers.KMutableCollection
