package co.lorbemex.android.modulemanager.common.ui.domain

/**
 * BackButtonStyle
 *
 * @property visible Display back button?
 * @property image Back button image
 */
data class BackButtonStyle(
    var visible: Boolean? = true,
    var image: String? = null
)
