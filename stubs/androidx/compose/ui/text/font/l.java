/*
 * Compose bridge: androidx.compose.ui.text.font.l is the renamed FontFamily (a sealed class, so l
 * holds a real one; real() unwraps, l.of wraps).
 * Not the project's own code.
 */
package androidx.compose.ui.text.font;

import androidx.compose.runtime.Bridged;

public final class l implements Bridged {
    private final FontFamily family;

    private l(FontFamily family) { this.family = family; }

    public static l of(FontFamily family) { return family == null ? null : new l(family); }

    @Override public Object real() { return family; }
    @Override public boolean equals(Object o) { return o instanceof l && ((l) o).family.equals(family); }
    @Override public int hashCode() { return family.hashCode(); }
}
