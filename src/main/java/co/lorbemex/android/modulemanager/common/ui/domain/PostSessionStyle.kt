/*
 * Pairs an optional background color string with a border, and both default to null.
 */
package co.lorbemex.android.modulemanager.common.ui.domain

data class PostSessionStyle(
    var backgroundColor: String? = null,
    var border: BorderStyle? = null
)
