/*
 * Send button settings: visible is nullable but defaults to true, and image and textColor default
 * to null.
 */
package co.lorbemex.android.modulemanager.common.ui.domain

data class SendButtonStyle(
    var visible: Boolean? = true,
    var image: String? = null,
    var textColor: String? = null
)
