/*
 * In-session text action that, on start, hands the context, its constructor's communication type
 * and itself to SmartActionActivity.start, while getType returns TEXT to identify it.
 */
package co.lorbemex.android.smartaction.insession

import android.content.Context

import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.smartaction.InSessionSmartAction
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.ui.host.SmartActionActivity

class TextSmartAction constructor(private val communicationType: CommunicationType) :
    InSessionSmartAction() {
    override fun start(context: Context) {
        SmartActionActivity.start(context, communicationType, this)
    }

    override fun getType(): SmartActionType {
        return SmartActionType.TEXT
    }
}
