package apiconfig

/**
 * Marker interface.
 */
interface Marker
