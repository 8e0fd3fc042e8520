/*
 * Compose bridge: androidx.compose.material.o0 is the renamed material Colors (a final class whose
 * public constructor takes raw Color longs and is synthetic, so javac cannot call it: o0 holds a real
 * one, built through that constructor; real() unwraps). Constructor = Colors(primary, primaryVariant,
 * secondary, secondaryVariant, background, surface, error, onPrimary, onSecondary, onBackground,
 * onSurface, onError, isLight, marker).
 */
package androidx.compose.material;

import androidx.compose.runtime.Bridged;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class o0 implements Bridged {
    private final Colors colors;

    public o0(long primary, long primaryVariant, long secondary, long secondaryVariant, long background,
            long surface, long error, long onPrimary, long onSecondary, long onBackground, long onSurface,
            long onError, boolean isLight, DefaultConstructorMarker marker) {
        try {
            Class<?>[] types = new Class<?>[14];
            java.util.Arrays.fill(types, long.class);
            types[12] = boolean.class;
            types[13] = DefaultConstructorMarker.class;
            colors = Colors.class.getConstructor(types).newInstance(primary, primaryVariant, secondary,
                    secondaryVariant, background, surface, error, onPrimary, onSecondary, onBackground,
                    onSurface, onError, isLight, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public Object real() { return colors; }
}
