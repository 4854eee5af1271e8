package repository

/**
 * Model of the clear-cache screen; the cache is cleared on disk by its view model.
 */
object ClearCacheRepository
