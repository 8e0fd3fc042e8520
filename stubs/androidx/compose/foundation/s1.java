/*
 * Compose bridge: androidx.compose.foundation.s1 is the renamed ImageKt: c = Image(Painter, ...),
 * d = Image(ImageVector, ...) (contentDescription, modifier, alignment, contentScale, alpha,
 * colorFilter), composer and the real function's changed/default ints handed on.
 * Not the project's own code.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;

public final class s1 {
    private s1() {}

    private static Modifier m(Modifier modifier) {
        return modifier == null ? null : androidx.compose.ui.r.real(modifier);
    }

    /** Image(Painter) */
    public static void c(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            Object contentScale, float alpha, Object colorFilter, Composer composer, int changed, int mask) {
        ImageKt.Image(androidx.compose.ui.graphics.painter.d.real(painter), contentDescription, m(modifier),
                alignment == null ? null : androidx.compose.ui.c.real(alignment), (ContentScale) f0.unwrap(contentScale),
                alpha, (ColorFilter) f0.unwrap(colorFilter), composer, changed, mask);
    }

    /** Image(ImageVector) */
    public static void d(Object imageVector, String contentDescription, Modifier modifier, Alignment alignment,
            Object contentScale, float alpha, Object colorFilter, Composer composer, int changed, int mask) {
        ImageKt.Image((ImageVector) f0.unwrap(imageVector), contentDescription, m(modifier),
                alignment == null ? null : androidx.compose.ui.c.real(alignment), (ContentScale) f0.unwrap(contentScale),
                alpha, (ColorFilter) f0.unwrap(colorFilter), composer, changed, mask);
    }
}
