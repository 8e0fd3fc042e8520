/*
 * Describes a divider's optional color and width.
 */
package co.lorbemex.android.modulemanager.common.ui.domain

/**
 * Both default to null; width is an Int while color is a raw string.
 */
data class DividerStyle(
    var color: String? = null,
    var width: Int? = null
)
