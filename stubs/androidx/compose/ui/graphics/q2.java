/*
 * Compose bridge: androidx.compose.ui.graphics.q2 is the renamed GraphicsLayerScope, as a graphicsLayer
 * block (p2.c) gets it: g = setAlpha (its one caller sets a single float property, 0.3 to 1.0, on a
 * pulsing dot; a uniform scale would set two).
 * Not the project's own code.
 */
package androidx.compose.ui.graphics;

import androidx.compose.runtime.Bridged;

public final class q2 implements Bridged {
    private final GraphicsLayerScope d;

    private q2(GraphicsLayerScope d) { this.d = d; }

    /** A real GraphicsLayerScope as a q2. */
    public static q2 of(GraphicsLayerScope scope) { return scope == null ? null : new q2(scope); }

    /** setAlpha */
    public void g(float alpha) { d.setAlpha(alpha); }

    @Override public Object real() { return d; }
}
