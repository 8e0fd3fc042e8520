/*
 * Compose bridge: androidx.compose.material.z4 is the renamed material ProgressIndicatorKt:
 * e = CircularProgressIndicator(modifier, color, strokeWidth, backgroundColor, strokeCap) =
 * CircularProgressIndicator-LxG7B9w (8 arguments, through a method handle with the caller's composer and ints).
 * Not the project's own code.
 */
package androidx.compose.material;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;

public final class z4 {
    private z4() {}

    /** CircularProgressIndicator-LxG7B9w */
    public static void e(Modifier modifier, long color, float strokeWidth, long backgroundColor, int strokeCap,
            Composer composer, int changed, int mask) {
        BridgeMh.call(BridgeMh.find(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w", 8),
                f0.unwrap(modifier), color, strokeWidth, backgroundColor, strokeCap, composer, changed, mask);
    }
}
