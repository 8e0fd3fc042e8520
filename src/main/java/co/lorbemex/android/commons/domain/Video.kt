package co.lorbemex.android.commons.domain

import android.webkit.URLUtil
import co.lorbemex.android.commons.libs.uson.SerializedName

data class Video(
    @SerializedName("text") val text: String?,
    @SerializedName("file_name") private val fileName: String?,
    @SerializedName("url") val url: String
) {
    /**
     * Leaves text and file name null and url empty, so getFileName guesses from an empty URL.
     */
    constructor() : this(null, null, "")

    // Falls back to a name guessed from the URL when none was given
    fun getFileName(): String = fileName ?: URLUtil.guessFileName(url, null, null)
}
