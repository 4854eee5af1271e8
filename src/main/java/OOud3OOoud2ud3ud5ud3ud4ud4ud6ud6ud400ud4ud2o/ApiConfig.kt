package OOud3OOoud2ud3ud5ud3ud4ud4ud6ud6ud400ud4ud2o

/** A configuration that an [ApiConfigMatcher] compares. */
interface ApiConfig
