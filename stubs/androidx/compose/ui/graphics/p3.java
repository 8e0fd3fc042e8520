/*
 * Compose bridge: androidx.compose.ui.graphics.p3 is the renamed Shader_androidKt file class:
 * a = LinearGradientShader(from, to, colors, colorStops, tileMode) (Offsets as raw longs, colors as
 * renamed v1 boxes, the tile mode as a raw int).
 * Not the project's own code.
 */
package androidx.compose.ui.graphics;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.f0;
import java.util.ArrayList;
import java.util.List;

public final class p3 {
    private p3() {}

    /** LinearGradientShader-VjE6UOU */
    public static android.graphics.Shader a(long from, long to, List colors, List colorStops, int tileMode) {
        List<Object> real = new ArrayList<>();
        for (Object c : colors) real.add(f0.unwrap(c));
        return (android.graphics.Shader) BridgeMh.call(BridgeMh.find(ShaderKt.class, "LinearGradientShader-VjE6UOU",
                long.class, long.class, List.class, List.class, int.class), from, to, real, colorStops, tileMode);
    }
}
