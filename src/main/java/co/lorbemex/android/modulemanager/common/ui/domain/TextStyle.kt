/*
 * Wraps one optional FontStyle, so an instance built with no arguments holds null.
 */
package co.lorbemex.android.modulemanager.common.ui.domain

data class TextStyle(
    var font: FontStyle? = null
)
