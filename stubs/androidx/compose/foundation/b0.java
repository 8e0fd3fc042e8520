/*
 * Compose bridge: androidx.compose.foundation.b0 is the renamed CanvasKt: b = Canvas(modifier, onDraw),
 * the draw block getting its scope as the renamed DrawScope (graphics.drawscope.f).
 * Not the project's own code.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b0 {
    private b0() {}

    /** Canvas */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        Function1<DrawScope, Unit> draw = scope -> {
            onDraw.invoke(androidx.compose.ui.graphics.drawscope.f.of(scope));
            return Unit.INSTANCE;
        };
        CanvasKt.Canvas(androidx.compose.ui.r.real(modifier), draw, composer, changed);
    }
}
