/*
 * Holds the look of consumer message bubbles; each property defaults to null when unset.
 */
package co.lorbemex.android.modulemanager.common.ui.domain

data class ConsumerMessageStyle(
    var backgroundColor: String? = null,
    var cornerRadius: String? = null,
    var border: BorderStyle? = null,
    var font: FontStyle? = null,
    var icon: IconStyle? = null
) {
    /**
     * Only RIGHT exists, carrying the string "Right".
     */
    enum class Position(val value: String) {
        RIGHT("Right")
    }
}
