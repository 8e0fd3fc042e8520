/*
 * Compose bridge: androidx.compose.runtime.t0 is the renamed DisposableEffectScope (a final class, so
 * t0 holds the real one; x0 hands it to compiled-form effects, whose results are their own s0s).
 * Not the project's own code.
 */
package androidx.compose.runtime;

public final class t0 implements Bridged {
    private final DisposableEffectScope d;

    private t0(DisposableEffectScope d) { this.d = d; }

    public static t0 of(DisposableEffectScope d) { return d == null ? null : new t0(d); }

    @Override public Object real() { return d; }
}
