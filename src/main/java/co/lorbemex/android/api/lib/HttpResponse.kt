package co.lorbemex.android.api.lib

import java.io.InputStream

class HttpResponse(
    // HTTP Status code
    val statusCode: Int,
    // Body Stream
    val body: InputStream,
    // Headers
    headers: MutableMap<String?, List<String?>?>
) {
    /**
     * The raw header map is reachable only through this HttpHeaders wrapper.
     */
    val headers: HttpHeaders = HttpHeaders(headers)

}
