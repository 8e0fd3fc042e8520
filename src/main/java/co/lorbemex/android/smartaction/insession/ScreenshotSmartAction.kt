/*
 * Declares a public in-session smart action whose getType returns SCREENSHOT, constructed from a
 * CommunicationType in the same way as the sibling in-session actions.
 */
package co.lorbemex.android.smartaction.insession

import android.content.Context

import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.smartaction.InSessionSmartAction
import co.lorbemex.android.smartaction.data.SmartActionType

class ScreenshotSmartAction constructor(type: CommunicationType) :
    InSessionSmartAction() {
    override fun start(context: Context) {
        // TODO: implement screenshot smart action
    }

    override fun getType(): SmartActionType {
        return SmartActionType.SCREENSHOT
    }
}
