/*
 * Compose bridge: androidx.compose.runtime.b6 is the renamed Updater (a value class over the
 * composer), as the inlined Layout/ComposeNode code of the compiled-form UI calls it:
 * c = Updater(composer), g = set, f = init. Not @Composable: plain calls on the given composer.
 * Not the project's own code.
 */
package androidx.compose.runtime

object b6 {
    /** Updater constructor: the updater is the composer itself. */
    @JvmStatic
    fun c(composer: Composer): r = r.of(composer)

    /** Updater.set(Int, block) */
    @JvmStatic
    fun g(composer: Composer, value: Int, block: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        val b = block as Function2<Any?, Int, Unit>
        Updater<Any?>(composer).set(value) { b.invoke(this, it) }
    }

    /** Updater.set(value, block) */
    @JvmStatic
    fun g(composer: Composer, value: Any?, block: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        val b = block as Function2<Any?, Any?, Unit>
        Updater<Any?>(composer).set(f0.unwrap(value)) { b.invoke(this, it) }
    }

    /** Updater.init(block) */
    @JvmStatic
    fun f(composer: Composer, block: Function1<*, Unit>) {
        @Suppress("UNCHECKED_CAST")
        val b = block as Function1<Any?, Unit>
        Updater<Any?>(composer).init { b.invoke(this) }
    }
}
