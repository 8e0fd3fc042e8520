/*
 * Mutable icon settings: visible defaults to true, and icon, size and position default to null.
 */
package co.lorbemex.android.modulemanager.common.ui.domain

data class IconStyle(
    var visible: Boolean = true,
    var icon: String? = null,
    var size: Int? = null,
    var position: String? = null
)
