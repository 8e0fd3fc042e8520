/*
 * Adds the chat entry points to EntryPointFactory when configure runs; configurationsMap is not
 * read.
 */
package co.lorbemex.android.twilio_chat

import co.lorbemex.android.modulemanager.Configurable
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.common.UjetModule
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatTransportFactory

/**
 * Registers the modular components provided by this module.
 */
public class TwilioChatConfigurator : Configurable {
    override fun configure(configurationsMap: Map<String, Any>) {
        // TwilioChatTransportFactory is stored under the ChatTransportFactory key, and
        // TwilioChatUjetModule is stored next under the UjetModule key.
        EntryPointFactory.registerEntryPoint(
            ChatTransportFactory::class.java,
            TwilioChatTransportFactory
        )
        EntryPointFactory.registerEntryPoint(
            UjetModule::class.java,
            TwilioChatUjetModule
        )
    }
}
