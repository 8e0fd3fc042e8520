package app.core

/**
 * A data class holding details about an error: the associated request,
 * an error code and an optional reason.
 *
 * @param category the DispatchRequest this error belongs to
 * @param code an integer code representing the error type
 * @param reason an optional string describing the error's cause, or null if no reason is provided
 */
data class ErrorDetails(
    val category: DispatchRequest,
    val code: Int,
    val reason: String?,
) : ResponseError {
    /**
     * Always null, even when reason is set; the cause is only in reason.
     */
    override val message: String?
        get() = null

    /**
     * Returns a string representation of the error details in the format:
     * `{code = <code>, reason = <reason>}`
     *
     * @return a string containing the error code and reason
     */
    override fun toString(): String {
        // Category is left out, and a null reason prints as "{code = 5, reason = null}".
        return "{code = $code, reason = $reason}"
    }
}
