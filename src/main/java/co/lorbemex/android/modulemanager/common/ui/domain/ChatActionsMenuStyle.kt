package co.lorbemex.android.modulemanager.common.ui.domain

/**
 * ChatActionsMenuStyle
 *
 * @property cameraIcon Icon for "take photo from camera" menu item
 * @property cobrowseIcon Icon for "share screen during chat" menu item
 * @property selectPhotoFromLibraryIcon Icon for "attach a photo" menu item
 */
data class ChatActionsMenuStyle(
    var cameraIcon: IconStyle? = null,
    var cobrowseIcon: IconStyle? = null,
    var selectPhotoFromLibraryIcon: IconStyle? = null
)
