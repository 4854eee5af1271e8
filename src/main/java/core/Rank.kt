package core

/** The instance a ChannelLoader is asked to load for. */
object Rank
