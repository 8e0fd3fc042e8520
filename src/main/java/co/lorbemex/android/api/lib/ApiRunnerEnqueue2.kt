package co.lorbemex.android.api.lib

/**
 * Success handler which ignores the response.
 */
internal object ApiRunnerEnqueue2 : ((HttpRequest, ApiResponse<*>) -> Unit) {
    /**
     * Stateless, so one shared instance serves every call.
     */
    override fun invoke(request: HttpRequest, response: ApiResponse<*>) {
        // no-op
    }
}
