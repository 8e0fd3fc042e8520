/*
 * Compose bridge: androidx.compose.material3.windowsizeclass.c is the renamed WindowSizeClass; c holds
 * a real one (c.of wraps it, real() unwraps). b = widthSizeClass (a raw WindowWidthSizeClass int).
 * Not the project's own code.
 */
package androidx.compose.material3.windowsizeclass;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;

public final class c implements Bridged {
    private final WindowSizeClass sizeClass;

    private c(WindowSizeClass sizeClass) {
        this.sizeClass = sizeClass;
    }

    public static c of(WindowSizeClass sizeClass) {
        return sizeClass == null ? null : new c(sizeClass);
    }

    /** getWidthSizeClass */
    public int b() {
        return (Integer) BridgeMh.get(sizeClass, "getWidthSizeClass-Y0FxcvE");
    }

    @Override public Object real() { return sizeClass; }

    @Override public boolean equals(Object other) {
        return other instanceof c && sizeClass.equals(((c) other).sizeClass);
    }

    @Override public int hashCode() { return sizeClass.hashCode(); }

    @Override public String toString() { return sizeClass.toString(); }
}
