package app.core

import com.braze.support.JsonUtils
import org.json.JSONObject

/**
 * The private constructor means instances come only from the bg_color, text_color and border_color
 * keys.
 */
internal data class MessageButtonTheme private constructor(
    val backgroundColor: Int?,
    val textColor: Int?,
    val borderColor: Int?
) {

    constructor(jsonObject: JSONObject) : this(
        JsonUtils.optColorInt(jsonObject, "bg_color"),
        JsonUtils.optColorInt(jsonObject, "text_color"),
        JsonUtils.optColorInt(jsonObject, "border_color")
    )
}
