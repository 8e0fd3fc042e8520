/*
 * Compose bridge: androidx.compose.ui.text.j4 is the renamed TextStyle. TextStyle is a final class,
 * so j4 holds a real one (j4.of wraps, real() unwraps; the bridge unwraps before real Compose).
 * Members: c = copy$default (the 24-parameter copy-p1EtxEg, then mask and marker; renamed argument
 * types are taken as Object and unwrapped), j = getFontFamily (as font.l), l = getFontSize,
 * o = getFontWeight (as font.d0), s = getLineHeight (raw TextUnit longs), N = toSpanStyle; the
 * constructor with all 24 values, mask and marker is the TextStyle constructor with defaults.
 * Not the project's own code.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;
import androidx.compose.runtime.f0;
import java.lang.invoke.MethodHandle;

public final class j4 implements Bridged {
    private static MethodHandle copy;
    private final TextStyle d;

    private j4(TextStyle d) { this.d = d; }

    /** new TextStyle(color, fontSize, ... textMotion, mask, marker): the constructor with defaults. */
    public j4(Object... args) {
        this(newStyle(args));
    }

    private static TextStyle newStyle(Object[] args) {
        Object[] real = new Object[args.length];
        for (int i = 0; i < args.length; i++) real[i] = f0.unwrap(args[i]);
        for (java.lang.reflect.Constructor<?> c : TextStyle.class.getDeclaredConstructors()) {
            Class<?>[] t = c.getParameterTypes();
            // The one that starts with the colour's raw long and holds textAlign as a raw int.
            if (t.length == args.length && t[0] == long.class && t[15] == int.class) {
                try {
                    return (TextStyle) c.newInstance(real);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no TextStyle constructor of " + args.length);
    }

    public static j4 of(TextStyle style) { return style == null ? null : new j4(style); }

    /** The real TextStyle of a j4 (or of a real one). */
    public static TextStyle real(Object style) {
        return style instanceof j4 ? ((j4) style).d : (TextStyle) style;
    }

    @Override public Object real() { return d; }

    /** getFontFamily */
    public androidx.compose.ui.text.font.l j() { return androidx.compose.ui.text.font.l.of(d.getFontFamily()); }

    /** getFontWeight */
    public androidx.compose.ui.text.font.d0 o() { return androidx.compose.ui.text.font.d0.of(d.getFontWeight()); }

    /** getFontSize */
    public long l() { return (Long) BridgeMh.get(d, "getFontSize-XSAIIZE"); }

    /** getLineHeight */
    public long s() { return (Long) BridgeMh.get(d, "getLineHeight-XSAIIZE"); }

    /** copy$default */
    public static j4 c(j4 style, long color, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis,
            Object fontFamily, String fontFeatureSettings, long letterSpacing, Object baselineShift,
            Object textGeometricTransform, Object localeList, long background, Object textDecoration, Object shadow,
            Object drawStyle, int textAlign, int textDirection, long lineHeight, Object textIndent,
            Object platformStyle, Object lineHeightStyle, int lineBreak, int hyphens, Object textMotion,
            int mask, Object marker) {
        if (copy == null) copy = BridgeMh.find(TextStyle.class, "copy-p1EtxEg$default", 27);
        return of((TextStyle) BridgeMh.call(copy, style.d, color, fontSize, f0.unwrap(fontWeight),
                f0.unwrap(fontStyle), f0.unwrap(fontSynthesis), f0.unwrap(fontFamily), fontFeatureSettings,
                letterSpacing, f0.unwrap(baselineShift), f0.unwrap(textGeometricTransform), f0.unwrap(localeList),
                background, f0.unwrap(textDecoration), f0.unwrap(shadow), f0.unwrap(drawStyle), textAlign,
                textDirection, lineHeight, f0.unwrap(textIndent), f0.unwrap(platformStyle),
                f0.unwrap(lineHeightStyle), lineBreak, hyphens, f0.unwrap(textMotion), mask, marker));
    }

    /** toSpanStyle */
    public SpanStyle N() { return d.toSpanStyle(); }

    @Override public boolean equals(Object o) { return o == this || (o instanceof j4 && ((j4) o).d.equals(d)) || d.equals(o); }
    @Override public int hashCode() { return d.hashCode(); }
    @Override public String toString() { return d.toString(); }
}
