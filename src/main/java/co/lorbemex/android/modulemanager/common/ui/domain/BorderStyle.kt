package co.lorbemex.android.modulemanager.common.ui.domain

/**
 * BorderStyle
 *
 * @property color Border color
 * @property width Border width
 */
data class BorderStyle(
    var color: String? = null,
    var width: Int? = null
)
