package co.lorbemex.android.twilio_chat

import co.lorbemex.android.modulemanager.common.UjetModule

/**
 * This module as the SDK lists its installed modules.
 */
object TwilioChatUjetModule : UjetModule {
    override val moduleName: String = "twilio_chat"
}
