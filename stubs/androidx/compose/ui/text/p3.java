/*
 * Compose bridge: androidx.compose.ui.text.p3 is the renamed SpanStyle (a final class, so p3 holds a
 * real one; real() unwraps). Constructor as compiled: the 16 SpanStyle parameters (color, fontSize,
 * fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
 * baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow,
 * platformStyle, drawStyle), then mask and marker, handed to the real $default constructor.
 * Not the project's own code.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.Bridged;
import androidx.compose.runtime.f0;
import java.lang.reflect.Constructor;

public final class p3 implements Bridged {
    private static Constructor<?> ctor;
    private final SpanStyle style;

    public p3(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily,
            String fontFeatureSettings, long letterSpacing, Object baselineShift, Object textGeometricTransform,
            Object localeList, long background, Object textDecoration, Object shadow, Object platformStyle,
            Object drawStyle, int mask, Object marker) {
        try {
            if (ctor == null) {
                for (Constructor<?> c : SpanStyle.class.getDeclaredConstructors()) {
                    Class<?>[] t = c.getParameterTypes();
                    if (t.length == 18 && t[0] == long.class && t[17] == kotlin.jvm.internal.DefaultConstructorMarker.class) {
                        c.setAccessible(true);
                        ctor = c;
                    }
                }
            }
            style = (SpanStyle) ctor.newInstance(color, fontSize, f0.unwrap(fontWeight), f0.unwrap(fontStyle),
                    f0.unwrap(fontSynthesis), f0.unwrap(fontFamily), fontFeatureSettings, letterSpacing,
                    f0.unwrap(baselineShift), f0.unwrap(textGeometricTransform), f0.unwrap(localeList), background,
                    f0.unwrap(textDecoration), f0.unwrap(shadow), f0.unwrap(platformStyle), f0.unwrap(drawStyle), mask, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public Object real() { return style; }
    @Override public boolean equals(Object o) { return o instanceof p3 && ((p3) o).style.equals(style); }
    @Override public int hashCode() { return style.hashCode(); }
}
