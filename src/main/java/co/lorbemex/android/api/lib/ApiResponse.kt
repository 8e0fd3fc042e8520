/*
 * Holds a response's status code, raw body, headers, and either typed data or an error message,
 * depending on which constructor built it.
 */
package co.lorbemex.android.api.lib

/**
 * Represents the server response.
 */
class ApiResponse<T>(@JvmField val statusCode: Int, @JvmField val body: String, data: Any?, headers: HttpHeaders?) {

    @JvmField
    val data: T?
    @JvmField
    var errorMessage: String?
    @JvmField
    val headers: HttpHeaders?

    constructor(statusCode: Int, body: String, errorMessage: String?, headers: HttpHeaders?) : this(
        statusCode,
        body,
        data = null,
        headers = headers
    ) {
        // Runs after the init block, which resets errorMessage to null, so this assignment is what
        // keeps the message.
        this.errorMessage = errorMessage
    }

    fun getData(): T? {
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
        @Suppress("UNCHECKED_CAST")
        this.data = data as T?
        errorMessage = null
        this.headers = headers
    }
}
