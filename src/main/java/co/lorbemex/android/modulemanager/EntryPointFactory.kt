/*
 * Holds, per interface class, a list of module-registered entry points and one default
 * implementation. Lookups prefer the first registered entry and fall back to the default. The maps
 * are declared before init, so they already exist when ModuleManager's initializer, triggered from
 * init, registers the defaults.
 */
package co.lorbemex.android.modulemanager

import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportFactory
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatTransportFactory

object EntryPointFactory {

  private val registeredEntryPoints: MutableMap<Class<*>, List<Any>> = mutableMapOf()
  private val defaultEntryPoints: MutableMap<Class<*>, Any> = mutableMapOf()

  init {
    // Configures the modules with an empty map if nobody has done it yet
    if (!ModuleManager.initialized) ModuleManager.configure(hashMapOf<String, String>())
  }

  private fun hasEntryPointForType(clazz: Class<*>): Boolean {
    // Gives false when nothing is registered or the list is empty, because the fallback list then
    // starts with the default itself.
    return provideEntryPoints(clazz).firstOrNull() != defaultEntryPoints[clazz]
  }

  fun hasCallEntryPoint(): Boolean = hasEntryPointForType(CallTransportFactory::class.java)
  fun hasChatEntryPoint(): Boolean = hasEntryPointForType(ChatTransportFactory::class.java)

  fun <T> provideEntryPoint(clazz: Class<T>): T {
    val entryPoint = registeredEntryPoints[clazz]?.firstOrNull()

    @Suppress("UNCHECKED_CAST")
    if (entryPoint != null)
      return entryPoint as T
    // Throws NullPointerException when the class has neither a registered entry nor a default.
    return defaultEntryPoints[clazz]!! as T
  }

  fun <T> provideEntryPoints(clazz: Class<T>): List<T> {
    // An empty registered list counts as absent. The fallback is a one-element list holding the
    // default, which is null if no default was registered.
    return (registeredEntryPoints[clazz]?.takeIf { it.isNotEmpty() } ?: listOf(
        defaultEntryPoints[clazz]
    )) as List<T>
  }

  internal fun registerDefaultPoint(entryPointClass: Class<*>, defaultEntryPoint: Any) {
    defaultEntryPoints[entryPointClass] = defaultEntryPoint
  }

  fun <T : Any> registerEntryPoint(entryPointClass: Class<T>, entryPoint: T) {
    // Each call appends into a new list and keeps duplicates, so the earliest registration stays
    // first and wins in provideEntryPoint.
    registeredEntryPoints[entryPointClass] = (registeredEntryPoints[entryPointClass] ?: mutableListOf<Any>()) + entryPoint
  }
}
