/*
 * Compose bridge: androidx.compose.material3.n0 is the renamed ButtonElevation (a final class): n0 holds the
 * real one (m0.c hands it out; r0 unwraps it).
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Bridged;

public final class n0 implements Bridged {
    private final ButtonElevation d;

    private n0(ButtonElevation d) { this.d = d; }

    public static n0 of(ButtonElevation c) { return c == null ? null : new n0(c); }

    @Override public Object real() { return d; }
    @Override public boolean equals(Object o) { return o instanceof n0 && ((n0) o).d.equals(d); }
    @Override public int hashCode() { return d.hashCode(); }
}
