/*
 * Describes font settings, along with a fixed set of named text styles.
 */
package co.lorbemex.android.modulemanager.common.ui.domain

/**
 * style is a free String, so it can hold values outside the Style enum.
 */
data class FontStyle(
    var colorReference: String? = null,
    var style: String? = null,
    var family: String? = null,
    var size: Int? = null
) {
    /**
     * Each constant carries its string; NORMAL maps to an empty string, not a name.
     */
    enum class Style(val value: String) {
        NORMAL(""), BOLD("bold"), ITALIC("italic")
    }
}
