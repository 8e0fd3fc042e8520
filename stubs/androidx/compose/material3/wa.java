/*
 * Compose bridge: androidx.compose.material3.wa is the renamed material3 ProgressIndicatorKt:
 * j = CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize)
 * (CircularProgressIndicator-4lLiAd8), k = LinearProgressIndicator(progress, modifier, color,
 * trackColor, strokeCap, gapSize, drawStopIndicator) (LinearProgressIndicator-GJbTh5U); composer and
 * the real function's changed/default ints handed on; the stop-indicator block gets its DrawScope as
 * the renamed drawscope.f.
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import java.lang.invoke.MethodHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class wa {
    private static MethodHandle circular, linear;

    private wa() {}

    private static Modifier m(Modifier modifier) {
        return modifier == null ? null : androidx.compose.ui.r.real(modifier);
    }

    /** CircularProgressIndicator-4lLiAd8 */
    public static void j(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize,
            Composer composer, int changed, int mask) {
        if (circular == null) circular = BridgeMh.find(ProgressIndicatorKt.class, "CircularProgressIndicator-4lLiAd8", 9);
        BridgeMh.call(circular, m(modifier), color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, mask);
    }

    /** LinearProgressIndicator-GJbTh5U */
    public static void k(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            Function1 drawStopIndicator, Composer composer, int changed, int mask) {
        if (linear == null) linear = BridgeMh.find(ProgressIndicatorKt.class, "LinearProgressIndicator-GJbTh5U", 10);
        Function1<DrawScope, Unit> stop = drawStopIndicator == null ? null : scope -> {
            drawStopIndicator.invoke(androidx.compose.ui.graphics.drawscope.f.of(scope));
            return Unit.INSTANCE;
        };
        BridgeMh.call(linear, progress, m(modifier), color, trackColor, strokeCap, gapSize, stop, composer, changed, mask);
    }
}
