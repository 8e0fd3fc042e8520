package co.lorbemex.android.modulemanager.common.ui.domain

/**
 * AgentMessageStyle
 *
 * @property backgroundColor Message background color
 * @property cornerRadius Message corner radius
 * @property border Message border
 * @property font Message font
 * @property icon Message icon
 */
data class AgentMessageStyle(
    var backgroundColor: String? = null,
    var cornerRadius: String? = null,
    var border: BorderStyle? = null,
    var font: FontStyle? = null,
    var icon: IconStyle? = null
) {

    /**
     * value holds the text form, which differs from the constant name: LEFT maps to "Left".
     */
    enum class Position(val value: String) {
        DEFAULT("Default"),
        LEFT("Left")
    }
}
