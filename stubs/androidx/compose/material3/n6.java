/*
 * Compose bridge: androidx.compose.material3.n6 is the renamed material3 IconKt: d = Icon(Painter,
 * contentDescription, modifier, tint) and e = Icon(ImageVector, ...) (both Icon-ww6aTOc; tint a raw
 * Color long), then the composer, changed and default mask of the real function, handed on as they
 * come (method handles: Java cannot spell the mangled name).
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.lang.invoke.MethodHandle;

public final class n6 {
    private static MethodHandle painter, vector;

    private n6() {}

    private static Modifier m(Modifier modifier) {
        return modifier == null ? null : androidx.compose.ui.r.real(modifier);
    }

    /** Icon(Painter) */
    public static void d(Painter icon, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int mask) {
        if (painter == null) painter = BridgeMh.find(IconKt.class, "Icon-ww6aTOc", Painter.class, String.class,
                Modifier.class, long.class, Composer.class, int.class, int.class);
        BridgeMh.call(painter, androidx.compose.ui.graphics.painter.d.real(icon), contentDescription, m(modifier), tint,
                composer, changed, mask);
    }

    /** Icon(ImageVector) */
    public static void e(Object icon, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int mask) {
        if (vector == null) vector = BridgeMh.find(IconKt.class, "Icon-ww6aTOc", ImageVector.class, String.class,
                Modifier.class, long.class, Composer.class, int.class, int.class);
        BridgeMh.call(vector, f0.unwrap(icon), contentDescription, m(modifier), tint, composer, changed, mask);
    }
}
