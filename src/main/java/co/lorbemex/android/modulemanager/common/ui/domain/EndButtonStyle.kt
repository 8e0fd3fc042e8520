/*
 * Holds whether an end button shows and which font it uses.
 */
package co.lorbemex.android.modulemanager.common.ui.domain

/**
 * visible starts as true but is nullable, so it can still be set to null.
 */
data class EndButtonStyle(
    var visible: Boolean? = true,
    var font: FontStyle? = null
)
