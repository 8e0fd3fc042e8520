/*
 * Compose bridge: androidx.compose.ui.text.font.f is the renamed AndroidTypeface_androidKt:
 * a = FontFamily(android.graphics.Typeface), returned as the renamed FontFamily l.
 * Not the project's own code.
 */
package androidx.compose.ui.text.font;

public final class f {
    private f() {}

    /** FontFamily(Typeface) */
    public static l a(android.graphics.Typeface typeface) {
        return l.of(AndroidTypeface_androidKt.FontFamily(typeface));
    }
}
