package app.core

/** Error details returned as a result of unsuccessful [DispatchRequest]. */
internal class ErrorInfo2 (
    /** The [DispatchRequest] that the error relates to. */
    val origin: DispatchRequest,
    /** The error code of the error. */
    val code: Int,
    /** The error reason of the error. */
    val reason: String?,
    /** The error message of the error. */
    private val message: String?,
) : ErrorDetails2 {
    override fun getMessage(): String? {
        return message
    }

    /**
     * Compares all four fields, private message included; keep in step with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorInfo2) return false

        if (origin != other.origin) return false
        if (code != other.code) return false
        if (reason != other.reason) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Same fields as equals, each null reason or message adding 0, so equal errors hash alike.
     */
    override fun hashCode(): Int {
        var result = origin.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    /**
     * Omits origin; only code, reason and message appear.
     */
    override fun toString(): String {
        return "{code = $code, reason = $reason, message = $message}"
    }
}
