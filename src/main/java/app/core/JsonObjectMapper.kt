/*
 * Maps a numeric index, truncated to Int, to the JSONObject at that position in the wrapped array.
 */
package app.core

import org.json.JSONArray
import org.json.JSONObject

private class JsonObjectMapper(private val array: JSONArray) : (Number) -> JSONObject {
    override fun invoke(index: Number): JSONObject = array[index.toInt()] as JSONObject
}
