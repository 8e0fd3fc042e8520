/*
 * In-session verification action: start passes the context, the stored communication type and this
 * action to SmartActionActivity.start, and getType reports VERIFY.
 */
package co.lorbemex.android.smartaction.insession

import android.content.Context

import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.smartaction.InSessionSmartAction
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.ui.host.SmartActionActivity

class VerificationSmartAction(private val communicationType: CommunicationType) :
    InSessionSmartAction() {

    override fun start(context: Context) {
        SmartActionActivity.start(context, communicationType, this)
    }

    override fun getType(): SmartActionType = SmartActionType.VERIFY
}
