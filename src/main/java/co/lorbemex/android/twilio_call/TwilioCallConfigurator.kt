/*
 * Adds this module's entry points to EntryPointFactory when configure runs, registering them under
 * interface class keys; the configurationsMap argument is not read.
 */
package co.lorbemex.android.twilio_call

import co.lorbemex.android.modulemanager.Configurable
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.common.UjetModule
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportFactory

/**
 * Registers the modular components provided by this module.
 */
class TwilioCallConfigurator : Configurable {
    override fun configure(configurationsMap: Map<String, Any>) {
        // TwilioCallTransportFactory is stored under the CallTransportFactory key, and
        // TwilioCallUjetModule is stored next under the UjetModule key.
        EntryPointFactory.registerEntryPoint(
            CallTransportFactory::class.java,
            TwilioCallTransportFactory
        )
        EntryPointFactory.registerEntryPoint(
            UjetModule::class.java,
            TwilioCallUjetModule
        )
    }
}
