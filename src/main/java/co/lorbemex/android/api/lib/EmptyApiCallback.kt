/*
 * No-op API callback; subclasses may override onResponse, but failures are always ignored.
 */
package co.lorbemex.android.api.lib

open class EmptyApiCallback<T> : ApiCallback<T> {
    override fun onResponse(request: HttpRequest, response: ApiResponse<T>) {}
    final override fun onFailure(request: HttpRequest, e: Throwable) {}
}
