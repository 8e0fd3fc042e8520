/*
 * Compose bridge: androidx.compose.ui.text.m0 is the renamed ParagraphStyle (a final class, so m0 holds
 * a real one; real() unwraps). Constructor as compiled: the 9 ParagraphStyle parameters with value
 * classes raw (textAlign int, textDirection int, lineHeight long, textIndent, platformStyle,
 * lineHeightStyle, lineBreak int, hyphens int, textMotion), then mask and marker, handed to the real
 * $default constructor.
 * Not the project's own code.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.Bridged;
import androidx.compose.runtime.f0;
import java.lang.reflect.Constructor;

public final class m0 implements Bridged {
    private static Constructor<?> ctor;
    private final ParagraphStyle style;

    public m0(int textAlign, int textDirection, long lineHeight, Object textIndent, Object platformStyle,
            Object lineHeightStyle, int lineBreak, int hyphens, Object textMotion, int mask, Object marker) {
        try {
            if (ctor == null) {
                for (Constructor<?> c : ParagraphStyle.class.getDeclaredConstructors()) {
                    Class<?>[] t = c.getParameterTypes();
                    if (t.length == 11 && t[0] == int.class && t[9] == int.class
                            && t[10] == kotlin.jvm.internal.DefaultConstructorMarker.class) {
                        c.setAccessible(true);
                        ctor = c;
                    }
                }
            }
            style = (ParagraphStyle) ctor.newInstance(textAlign, textDirection, lineHeight, f0.unwrap(textIndent),
                    f0.unwrap(platformStyle), f0.unwrap(lineHeightStyle), lineBreak, hyphens, f0.unwrap(textMotion),
                    mask, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public Object real() { return style; }
    @Override public boolean equals(Object o) { return o instanceof m0 && ((m0) o).style.equals(style); }
    @Override public int hashCode() { return style.hashCode(); }
}
