/*
 * Declares an internal in-session smart action identified by the COBROWSE type, built from a
 * CommunicationType like the other in-session actions in this package.
 */
package co.lorbemex.android.smartaction.insession

import android.content.Context

import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.smartaction.InSessionSmartAction
import co.lorbemex.android.smartaction.data.SmartActionType

internal class CobrowseSmartAction(type: CommunicationType) : InSessionSmartAction() {
    override fun start(context: Context) {
        // TODO: Implement cobrowse smart action
    }

    override fun getType(): SmartActionType {
        return SmartActionType.COBROWSE
    }
}
