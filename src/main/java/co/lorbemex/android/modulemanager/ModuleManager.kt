/*
 * Registers the default implementation for each entry-point type when the object is first
 * accessed. configure then hands a key/value map to every Configurable implementation that
 * ServiceLoader finds. Because any access runs the initializer first, the defaults are in place
 * before configure runs. The initialized flag lets EntryPointFactory configure with an empty map
 * when no one has configured yet.
 */
package co.lorbemex.android.modulemanager

import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportFactory
import co.lorbemex.android.modulemanager.entrypoints.call.DefaultCallTransportFactory
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatTransportFactory
import co.lorbemex.android.modulemanager.entrypoints.chat.DefaultChatTransportFactory
import co.lorbemex.android.modulemanager.entrypoints.cobrowse.Cobrowse
import co.lorbemex.android.modulemanager.entrypoints.configuration.Configuration
import co.lorbemex.android.modulemanager.entrypoints.log.Logger
import co.lorbemex.android.modulemanager.entrypoints.ui.UjetUI
import java.util.ServiceLoader

object ModuleManager {

  var initialized = false

  init {
    EntryPointFactory.apply {
      // CoBrowse
      registerDefaultPoint(Cobrowse::class.java, Cobrowse.defaultImplementation)

      // Chat
      registerDefaultPoint(ChatTransportFactory::class.java, DefaultChatTransportFactory)

      // Call
      registerDefaultPoint(CallTransportFactory::class.java, DefaultCallTransportFactory)

      // Logger
      registerDefaultPoint(Logger::class.java, Logger)

      // UI
      registerDefaultPoint(UjetUI::class.java, UjetUI.defaultImplementation)
      // Every lookup type EntryPointFactory may be asked for needs a default here, or
      // provideEntryPoint throws for it.
      registerDefaultPoint(Configuration::class.java, Configuration.defaultImplementation)
    }
  }

  /**
   * Collects all [Configurable] implementations via ServiceLoader and calls their `configure` methods.
   *
   * @param configurationsMap Map which has key : value
   * @see ConfigurationParameters
   */
  @Suppress("DEPRECATION")
  fun configure(configurationsMap: Map<String, Any?>) {
    // Each implementation listed for Configurable in the service registry is instantiated and
    // given the same map. The unchecked cast does not filter out null values.
    ServiceLoader.load(Configurable::class.java)
        .forEach {
          @Suppress("UNCHECKED_CAST")
          it.configure(configurationsMap as Map<String, Any>)
        }

    // This is set only after every Configurable has run, so an exception from one leaves it false.
    initialized = true
  }
}
