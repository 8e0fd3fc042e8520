/*
 * Wraps one optional FontStyle, the same shape as TextStyle but declared as a separate type.
 */
package co.lorbemex.android.modulemanager.common.ui.domain

data class TimeStampStyle(
    var font: FontStyle? = null
)
