package co.lorbemex.android.api.lib

import java.io.IOException

/**
 * The raw result of one HTTP exchange, from HttpProcessor. HttpProcessor reports a failure through
 * onError; callers implement either onError or onFailure, onError handing on to onFailure.
 */
interface HttpCallback {
    fun onResponse(request: HttpRequest, response: HttpResponse)

    fun onFailure(request: HttpRequest, e: IOException) {}

    fun onError(request: HttpRequest, e: IOException) {
        onFailure(request, e)
    }
}
