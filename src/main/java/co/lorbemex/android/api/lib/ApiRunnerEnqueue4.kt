/*
 * Callback that throws NullPointerException from both onSuccess and onError whenever either is
 * invoked.
 */
package co.lorbemex.android.api.lib

/**
 * Callback whose handlers always throw.
 */
internal class ApiRunnerEnqueue4 : ApiCallback<Any> {

    override fun onSuccess(request: HttpRequest, response: ApiResponse<Any>) {
        throw NullPointerException()
    }

    override fun onError(request: HttpRequest, e: Throwable) {
        throw NullPointerException()
    }
}
