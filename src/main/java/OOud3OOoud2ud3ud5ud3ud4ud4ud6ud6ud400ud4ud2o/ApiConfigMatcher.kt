package OOud3OOoud2ud3ud5ud3ud4ud4ud6ud6ud400ud4ud2o

/**
 * Implementations decide what counts as a match between two configurations.
 */
interface ApiConfigMatcher {
	/**
	 *  Returns whether the two given configurations match.
	 */
	fun matches(first: ApiConfig, second: ApiConfig): Boolean
}
