package co.lorbemex.android.api.constant

/**
 * value is what the connection is given as its request method. HttpURLConnection has no PATCH,
 * so Patch goes as POST with the X-HTTP-Method-Override header that HttpProcessor adds.
 */
enum class HttpMethod(val value: String) {
    Get("GET"),
    Post("POST"),
    Put("PUT"),
    Patch("POST"),
    Delete("DELETE")
}
