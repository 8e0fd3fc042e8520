/*
 * Reads the JSONArray element at an index as a String; non-strings throw.
 */
package app.core

import org.json.JSONArray

internal class JsonArrayStringReader(
    val jsonArray: JSONArray,
) : Function1<Int, String> {
    override fun invoke(index: Int): String = jsonArray.get(index) as String
}
