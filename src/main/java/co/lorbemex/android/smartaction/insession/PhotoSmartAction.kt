/*
 * In-session photo action: start opens SmartActionActivity through its start helper, passing the
 * given context, the communication type stored at construction and this action, while getType
 * reports PHOTO.
 */
package co.lorbemex.android.smartaction.insession

import android.content.Context

import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.smartaction.InSessionSmartAction
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.ui.host.SmartActionActivity

class PhotoSmartAction constructor(
    private val communicationType: CommunicationType,
) : InSessionSmartAction() {

    override fun start(context: Context) {
        SmartActionActivity.start(context, communicationType, this)
    }

    override fun getType(): SmartActionType {
        return SmartActionType.PHOTO
    }
}
