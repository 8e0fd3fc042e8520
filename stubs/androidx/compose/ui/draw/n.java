/*
 * Compose bridge: androidx.compose.ui.draw.n is the renamed DrawModifierKt: b = drawBehind(onDraw), the
 * draw block getting its scope as the renamed DrawScope (drawscope.f).
 * Not the project's own code.
 */
package androidx.compose.ui.draw;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;
import kotlin.jvm.functions.Function1;

public final class n {
    private n() {}

    /** drawBehind */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static r b(Modifier modifier, Function1 onDraw) {
        return r.of(DrawModifierKt.drawBehind(r.real(modifier),
                scope -> {
                    onDraw.invoke(androidx.compose.ui.graphics.drawscope.f.of(scope));
                    return kotlin.Unit.INSTANCE;
                }));
    }
}
