package apiconfig

/**
 * Implementations decide what counts as a match between two configurations.
 */
interface ApiConfigMatcher {
	/**
	 *  Returns whether the two given configurations match.
	 */
	fun matches(first: ApiConfig, second: ApiConfig): Boolean
}
