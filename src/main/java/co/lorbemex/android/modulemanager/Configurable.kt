package co.lorbemex.android.modulemanager

/**
 * A module's entry: ModuleManager finds each implementation through ServiceLoader and calls
 * configure, where the module registers its entry points.
 */
interface Configurable {
    fun configure(configurationsMap: Map<String, Any>)
}
