/*
 * Holds a message button's background, text and border colors, read by the public constructor from
 * bg_color, text_color and border_color; each color is null when getColorIntegerOrNull returns
 * none.
 */
package app.core

import com.braze.support.getColorIntegerOrNull
import org.json.JSONObject

internal data class MessageButtonTheme private constructor(
    val backgroundColor: Int?,
    val textColor: Int?,
    val borderColor: Int?
) {

    constructor(jsonObject: JSONObject) : this(
        jsonObject.getColorIntegerOrNull("bg_color"),
        jsonObject.getColorIntegerOrNull("text_color"),
        jsonObject.getColorIntegerOrNull("border_color")
    )
}
