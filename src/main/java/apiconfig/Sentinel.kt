package apiconfig

/**
 * Marker interface.
 */
interface Sentinel
