package co.lorbemex.android.commons.domain

import android.webkit.URLUtil
import co.lorbemex.android.commons.libs.uson.SerializedName

data class Image(
    @SerializedName("file_name") private val fileName: String?,
    @SerializedName("url") val url: String
) {
    constructor() : this(null, "")

    // Falls back to a name guessed from the URL when none was given
    fun getFileName(): String = fileName ?: URLUtil.guessFileName(url, null, null)
}
