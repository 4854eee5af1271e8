package oud2ud4ud3Ooud3Oud2ud5ud4ud3Ooud20ud6oOud4O0ud4ud5ud5ud2

/**
 * Elements are typed Any, so this type itself places no limit on what may be added.
 */
public abstract class Function0Collection : MutableCollection<Any>, kotlin.jvm.internal.markers.KMutableCollection
