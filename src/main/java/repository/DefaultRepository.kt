package repository

/**
 * Model of view models whose data is local only, so it holds nothing.
 */
object DefaultRepository
