package co.lorbemex.android.twilio_call

import co.lorbemex.android.modulemanager.common.UjetModule

/**
 * This module as the SDK lists its installed modules.
 */
object TwilioCallUjetModule : UjetModule {
    override val moduleName: String = "twilio_call"
}
