package co.lorbemex.android.api.lib

/**
 * The result of an API request. ApiRunner reports through onSuccess and onError; callers implement
 * either name of each pair, onSuccess handing on to onResponse and onError to onFailure.
 */
interface ApiCallback<T> {
    fun onResponse(request: HttpRequest, response: ApiResponse<T>) {}

    fun onFailure(request: HttpRequest, e: Throwable) {}

    fun onSuccess(request: HttpRequest, response: ApiResponse<T>) {
        onResponse(request, response)
    }

    fun onError(request: HttpRequest, e: Throwable) {
        onFailure(request, e)
    }
}
