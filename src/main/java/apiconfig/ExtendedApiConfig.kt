package apiconfig

/**
 * An [ApiConfig] extension.
 */
interface ExtendedApiConfig : ApiConfig{

}
