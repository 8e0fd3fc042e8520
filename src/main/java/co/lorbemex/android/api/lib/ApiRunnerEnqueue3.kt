package co.lorbemex.android.api.lib

/**
 * Failure handler which ignores the error.
 */
internal object ApiRunnerEnqueue3 : ((HttpRequest, Throwable) -> Unit) {
    /**
     * Stateless, so one shared instance serves every call.
     */
    override fun invoke(request: HttpRequest, e: Throwable) {
        // no-op
    }
}
