/*
 * Implements HttpCallback so that both onError and onResponse throw NullPointerException whenever
 * they are called.
 */
package co.lorbemex.android.api.lib

import java.io.IOException

internal class HttpProcessorCallback : HttpCallback {
    override fun onError(request: HttpRequest, e: IOException) {
        throw NullPointerException()
    }

    override fun onResponse(request: HttpRequest, response: HttpResponse) {
        throw NullPointerException()
    }

}
