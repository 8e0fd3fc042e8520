/*
 * In-session action for picking a photo from the library: start calls SmartActionActivity.start
 * with the context, the stored communication type and this instance, and getType answers
 * SELECT_PHOTO_FROM_LIBRARY.
 */
package co.lorbemex.android.smartaction.insession

import android.content.Context

import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.smartaction.InSessionSmartAction
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.ui.host.SmartActionActivity

class SelectPhotoFromLibrarySmartAction constructor(
    private val communicationType: CommunicationType,
) : InSessionSmartAction() {
    override fun start(context: Context) {
        SmartActionActivity.start(context, communicationType, this)
    }

    override fun getType(): SmartActionType {
        return SmartActionType.SELECT_PHOTO_FROM_LIBRARY
    }
}
