/*
 * In-session video action whose start calls SmartActionActivity.start with the context, the
 * communication type captured at construction and this instance, and whose getType reports VIDEO.
 */
package co.lorbemex.android.smartaction.insession

import android.content.Context

import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.smartaction.InSessionSmartAction
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.ui.host.SmartActionActivity

class VideoSmartAction(private val communicationType: CommunicationType) : InSessionSmartAction() {

    override fun start(context: Context) {
        SmartActionActivity.start(context, communicationType, this)
    }

    override fun getType(): SmartActionType = SmartActionType.VIDEO
}
