/*
 * Lookup over a map from header name to its list of values, either empty or wrapping a
 * caller-supplied map.
 */
package co.lorbemex.android.api.lib

class HttpHeaders {
    private val headers: MutableMap<String?, List<String?>?>

    constructor() {
        headers = HashMap()
    }

    constructor(headers: MutableMap<String?, List<String?>?>) {
        this.headers = headers
    }

    fun getValues(key: String): List<String?>? {
        return headers[key]
    }

    /**
     * Returns the first value, or null when the name is absent.
     */
    fun getValue(key: String): String? {
        val values = headers[key]
        return if (values != null) values[0] else null
    }
}
