/*
 * Compose bridge: androidx.compose.material3.y0 is the renamed material3 CardKt: b = Card(modifier, shape,
 * colors, elevation, border, content) (composer and the real function's changed/default ints handed on;
 * renamed values unwrapped; the content gets its ColumnScope as j0).
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.BridgeLambdas;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function3;

public final class y0 {
    private y0() {}

    /** Card */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(Modifier modifier, Object shape, Object colors, Object elevation, Object border,
            Function3 content, Composer composer, int changed, int mask) {
        CardKt.Card((Modifier) f0.unwrap(modifier), (Shape) f0.unwrap(shape), (CardColors) f0.unwrap(colors),
                (CardElevation) f0.unwrap(elevation), (BorderStroke) f0.unwrap(border),
                (Function3) BridgeLambdas.adapt(content), composer, changed, mask);
    }
}
