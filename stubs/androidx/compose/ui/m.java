/*
 * Compose bridge: androidx.compose.ui.m is the renamed ComposedModifierKt. Java, because
 * materializeModifier is @PublishedApi internal (public on the JVM, hidden from Kotlin callers).
 * d = composed(inspectorInfo, factory), f = composed$default(inspectorInfo, factory): the factory gets the modifier as an r and the composer
 * as a runtime.r.
 * Not the project's own code.
 */
package androidx.compose.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class m {
    private m() {}

    /** materializeModifier */
    public static r h(Composer composer, Modifier modifier) {
        return r.of(ComposedModifierKt.materializeModifier(composer, r.real(modifier)));
    }

    /** composed */
    public static r d(Modifier modifier, Function1 inspectorInfo, Function3 factory) {
        return f(modifier, inspectorInfo, factory, 0, null);
    }

    /** composed$default */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static r f(Modifier modifier, Function1 inspectorInfo, Function3 factory, int mask, Object marker) {
        Function3<Modifier, Composer, Integer, Modifier> f = (mod, c, changed) ->
                r.real((Modifier) factory.invoke(r.of(mod), androidx.compose.runtime.r.of(c), changed));
        return r.of((mask & 1) != 0 || inspectorInfo == null
                ? ComposedModifierKt.composed(r.real(modifier), androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), f)
                : ComposedModifierKt.composed(r.real(modifier), inspectorInfo, f));
    }
}
