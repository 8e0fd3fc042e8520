/*
 * Returns the JSONArray element at an index cast to String; the cast throws if the element is not
 * a String.
 */
package app.core

import org.json.JSONArray

internal class JsonArrayStringMapper(
    private val jsonArray: JSONArray,
) : Function1<Int, String> {
    override fun invoke(index: Int): String {
        return jsonArray[index] as String
    }
}
