/*
 * Compose bridge: androidx.compose.ui.layout.s1 is the renamed OnPlacedModifierKt:
 * a = onPlaced; the callback gets the coordinates as the renamed c0 (read by SaltShimmer for its size).
 * Not the project's own code.
 */
package androidx.compose.ui.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class s1 {
    private s1() {}

    /** onPlaced */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static r a(Modifier modifier, Function1 onPlaced) {
        return r.of(OnPlacedModifierKt.onPlaced(r.real(modifier), coordinates -> {
            onPlaced.invoke(c0.of(coordinates));
            return Unit.INSTANCE;
        }));
    }
}
