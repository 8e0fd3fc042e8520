package co.lorbemex.android.modulemanager.common.ui.domain

/**
 * ButtonStyle
 *
 * @property backgroundColor Background color
 * @property cornerRadius Corner radius
 * @property border Button border
 * @property font Button font
 */
data class ButtonStyle(
    var backgroundColor: String? = null,
    var cornerRadius: String? = null,
    var border: BorderStyle? = null,
    var font: FontStyle? = null
)
