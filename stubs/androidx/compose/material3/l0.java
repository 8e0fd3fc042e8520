/*
 * Compose bridge: androidx.compose.material3.l0 is the renamed ButtonColors (a final class): l0 holds the
 * real one (m0.b hands it out; r0 unwraps it).
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Bridged;

public final class l0 implements Bridged {
    private final ButtonColors d;

    private l0(ButtonColors d) { this.d = d; }

    public static l0 of(ButtonColors c) { return c == null ? null : new l0(c); }

    @Override public Object real() { return d; }
    @Override public boolean equals(Object o) { return o instanceof l0 && ((l0) o).d.equals(d); }
    @Override public int hashCode() { return d.hashCode(); }
}
