package apiconfig

/** A configuration that an [ApiConfigMatcher] compares. */
interface ApiConfig
