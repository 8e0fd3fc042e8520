package co.lorbemex.android.ui.domain

import co.lorbemex.android.commons.libs.uson.SerializedName
import co.lorbemex.android.modulemanager.common.ui.domain.IconStyle

/**
 *  POJO class for the ChatActionsMenuStyle.
 */
data class ChatActionsMenuStyle(@SerializedName("camera_icon")
                                var cameraIcon: IconStyle? = null,
                                @SerializedName("cobrowse_icon")
                                var cobrowseIcon: IconStyle? = null,
                                @SerializedName("photo_library_icon")
                                var selectPhotoFromLibraryIcon: IconStyle? = null)
