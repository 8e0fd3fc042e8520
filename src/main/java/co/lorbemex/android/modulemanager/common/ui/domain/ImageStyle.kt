/*
 * Holds one optional image height, which is null unless it is set.
 */
package co.lorbemex.android.modulemanager.common.ui.domain

data class ImageStyle(
    var height: Int? = null
)
