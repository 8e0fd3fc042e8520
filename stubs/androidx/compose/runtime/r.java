/*
 * Compose bridge: androidx.compose.runtime.r is the renamed name of androidx.compose.runtime.Composer
 * as the compiled-form UI code of the tree calls it. Each renamed method hands the call on to the
 * real Composer member.
 *
 * How r meets Composer: r is an interface that extends the real Composer, so every r is a Composer
 * (compiled-form code passes it straight to real Compose and to ordinary @Composable source). A real
 * Composer (ComposerImpl, from the real runtime) becomes an r through r.of(composer), which wraps it
 * in BridgeComposer (all Composer members delegated). The bridge does this wherever real Compose
 * hands a composer to compiled-form code: composable lambdas made by internal.p, restart lambdas
 * given to s4.a, and the content lambdas of bridged layout functions.
 * Ordinary @Composable source calls compiled-form code with r.of(currentComposer).
 * Not the project's own code.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public interface r extends Composer {

    /** The wrapped real composer (this one if it is no wrapper). */
    default Composer composer() {
        return this;
    }

    /** A Composer as an r: itself if it is one, else a delegating wrapper. */
    static r of(Composer composer) {
        if (composer == null || composer instanceof r) return (r) composer;
        return new BridgeComposer(composer);
    }

    /** startRestartGroup */
    default r h(int key) {
        Composer c = startRestartGroup(key);
        return c == this || c == composer() ? this : of(c);
    }

    /** endRestartGroup */
    default s4 l() {
        ScopeUpdateScope scope = endRestartGroup();
        return scope == null ? null : new s4(scope);
    }

    /** shouldExecute */
    default boolean r(boolean parametersChanged, int flags) { return shouldExecute(parametersChanged, flags); }
    /** skipToGroupEnd */
    default void N() { skipToGroupEnd(); }
    /** changed(Object) */
    default boolean W(Object value) { return changed(value); }
    /** changedInstance */
    default boolean G(Object value) { return changedInstance(value); }
    /** changed(boolean) */
    default boolean a(boolean value) { return changed(value); }
    /** changed(float) */
    default boolean b(float value) { return changed(value); }
    /** changed(int) */
    default boolean c(int value) { return changed(value); }
    /** changed(long) */
    default boolean d(long value) { return changed(value); }
    /** startReplaceGroup */
    default void X(int key) { startReplaceGroup(key); }
    /** endReplaceGroup */
    default void R() { endReplaceGroup(); }
    /** startMovableGroup */
    default void I(int key, Object dataKey) { startMovableGroup(key, dataKey); }
    /** endMovableGroup */
    default void U() { endMovableGroup(); }
    /** joinKey */
    default Object m(Object left, Object right) { return joinKey(left, right); }
    /** rememberedValue */
    default Object E() { return rememberedValue(); }
    /** updateRememberedValue */
    default void v(Object value) { updateRememberedValue(value); }
    /** startDefaults */
    default void H() { startDefaults(); }
    /** endDefaults */
    default void y() { endDefaults(); }
    /** getDefaultsInvalid */
    default boolean P() { return getDefaultsInvalid(); }
    /** getCurrentCompositionLocalMap */
    default f0 t() { return f0.of(getCurrentCompositionLocalMap()); }
    /** consume(CompositionLocal) */
    default Object p(CompositionLocal<?> local) { return BridgeValues.renamed(consume(local)); }
    /** consume(CompositionLocal) of a local whose values have renamed types */
    default Object p(BridgeLocal local) { return BridgeValues.renamed(consume(local.local)); }
    /** getApplier */
    default Applier<?> k() { return getApplier(); }
    /** startReusableNode */
    default void J() { startReusableNode(); }
    /** getInserting */
    default boolean f() { return getInserting(); }
    /** createNode */
    default void M(Function0<?> factory) { createNode(factory); }
    /** useNode */
    default void u() { useNode(); }
    /** endNode */
    default void x() { endNode(); }

    /** The renamed Composer.Companion. */
    final class a {
        a() {}
        /** Composer.Empty */
        public static Object a() { return Composer.Companion.getEmpty(); }
    }

    /** The renamed Composer.Companion instance. */
    a a_5 = new a();
    /** The same instance under the name that some callers use (r.a). */
    a a = a_5;
    /** The same instance under the Kotlin name that other callers use (r.Companion). */
    a Companion = a_5;
}
