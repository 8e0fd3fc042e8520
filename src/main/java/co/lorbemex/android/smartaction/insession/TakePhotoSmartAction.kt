/*
 * In-session action for taking a photo; start delegates to SmartActionActivity.start with the
 * caller's context, the communication type kept from the constructor and itself, and getType
 * answers TAKE_PHOTO.
 */
package co.lorbemex.android.smartaction.insession

import android.content.Context

import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.smartaction.InSessionSmartAction
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.ui.host.SmartActionActivity

class TakePhotoSmartAction constructor(
    private val communicationType: CommunicationType,
) : InSessionSmartAction() {
    override fun start(context: Context) {
        SmartActionActivity.start(context, communicationType, this)
    }

    override fun getType(): SmartActionType {
        return SmartActionType.TAKE_PHOTO
    }
}
