package app.core

import org.json.JSONArray

/**
 * Exposes indexed reads from [jsonArray].
 *
 * @param jsonArray Array receiving indexed operations.
 */
internal class JsonArrayIndexer(private val jsonArray: JSONArray) : Function1<Any?, Any?> {
    /**
     * Forwards [index] to `get(index: Int)`.
     *
     * @param index Index forwarded to index access.
     * @return Value returned by the wrapped receiver.
     */
    override operator fun invoke(index: Any?): Any? {
        // A non-Number index throws ClassCastException; 2.7 truncates to index 2; an out-of-range
        // index throws JSONException.
        return (index as Number).toInt().let { jsonArray.get(it) as Any }
    }
}
