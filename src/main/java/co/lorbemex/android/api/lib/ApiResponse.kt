package co.lorbemex.android.api.lib

/**
 * Represents the server response.
 */
internal class ApiResponse<T>(private val statusCode: Int, private val body: String, data: Any?, headers: HttpHeaders?) {

    private val data: Any?
    private var errorMessage: String?
    val headers: HttpHeaders?

    constructor(statusCode: Int, body: String, errorMessage: String?, headers: HttpHeaders?) : this(
        statusCode,
        body,
        data = null,
        headers = headers
    ) {
        // Runs after the init block, which resets errorMessage to null, so the message set here is
        // kept.
        this.errorMessage = errorMessage
    }

    /**
     * Null for responses built with an error message.
     */
    fun getData(): Any? {
        return data
    }

    fun getStatusCode(): Int {
        return statusCode
    }

    fun getErrorMessage(): String? {
        return errorMessage
    }
    fun getBody(): String {
        return body
    }

    init {
        this.data = data
        errorMessage = null
        this.headers = headers
    }
}
