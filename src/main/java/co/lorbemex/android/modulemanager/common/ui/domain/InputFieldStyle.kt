package co.lorbemex.android.modulemanager.common.ui.domain

/**
 * The message box of the chat input bar.
 */
data class InputFieldStyle(
    var font: FontStyle? = null,
    var placeholderText: String? = null,
    var cursorColor: String? = null,
    var cornerRadius: Double? = null,
    var border: BorderStyle? = null
)
