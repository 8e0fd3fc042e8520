/*
 * Groups an optional background color, corner radius, border, font and button style, and every
 * field defaults to null when it is not passed.
 */
package co.lorbemex.android.modulemanager.common.ui.domain

data class SystemMessageStyle(
    var backgroundColor: String? = null,
    var cornerRadius: String? = null,
    var border: BorderStyle? = null,
    var font: FontStyle? = null,
    var buttonStyle: ButtonStyle? = null
)
