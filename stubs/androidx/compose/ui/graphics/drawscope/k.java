/*
 * Compose bridge: androidx.compose.ui.graphics.drawscope.k is the renamed Stroke (constructor as
 * compiled: width, miter, cap, join, pathEffect, mask, marker -> the real $default constructor);
 * k holds the real Stroke (real() unwraps).
 * Not the project's own code.
 */
package androidx.compose.ui.graphics.drawscope;

import androidx.compose.runtime.Bridged;
import androidx.compose.runtime.f0;
import java.lang.reflect.Constructor;

public final class k implements Bridged {
    private final Stroke d;

    public k(float width, float miter, int cap, int join, Object pathEffect, int mask, Object marker) {
        try {
            Constructor<Stroke> c = Stroke.class.getDeclaredConstructor(float.class, float.class, int.class, int.class,
                    androidx.compose.ui.graphics.PathEffect.class, int.class, kotlin.jvm.internal.DefaultConstructorMarker.class);
            c.setAccessible(true);
            d = c.newInstance(width, miter, cap, join, f0.unwrap(pathEffect), mask, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public Object real() { return d; }
}
