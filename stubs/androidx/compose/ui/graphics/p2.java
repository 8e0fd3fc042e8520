/*
 * Compose bridge: androidx.compose.ui.graphics.p2 is the renamed GraphicsLayerModifierKt:
 * c = graphicsLayer(Modifier, block); the block gets the real GraphicsLayerScope as a q2.
 * Not the project's own code.
 */
package androidx.compose.ui.graphics;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class p2 {
    private p2() {}

    /** graphicsLayer(block) */
    @SuppressWarnings("unchecked")
    public static r c(Modifier modifier, Function1 block) {
        return r.of(GraphicsLayerModifierKt.graphicsLayer(r.real(modifier), scope -> {
            block.invoke(q2.of(scope));
            return Unit.INSTANCE;
        }));
    }
}
