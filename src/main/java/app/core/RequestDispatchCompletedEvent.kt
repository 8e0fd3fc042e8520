package app.core

/**
 * Event carrying a request whose dispatch has completed.
 *
 * @param request Request whose dispatch has completed.
 */
internal data class RequestDispatchCompletedEvent(
    val request: RequestModel,
)
