/*
 * Wraps another painter and delegates to it. l() returns the wrapped painter's l(), and n draws
 * the wrapped painter into the same draw scope through d.k, passing drawScope.a().
 */
package com.renmero.mobile.android.core.ui;

public final class UntintedPainter extends androidx.compose.ui.graphics.painter.d {
    public final androidx.compose.ui.graphics.painter.d painter;

    public UntintedPainter(androidx.compose.ui.graphics.painter.d painter) {
        // A null painter throws NullPointerException at construction, so the field is never null
        // afterwards.
        painter.getClass();
        this.painter = painter;
    }

    // Accepts any color filter without applying it, so the wrapped painter is drawn untinted.
    @Override // androidx.compose.ui.graphics.painter.d
    public boolean c(androidx.compose.ui.graphics.w1 colorFilter) {
        return true;
    }

    @Override // androidx.compose.ui.graphics.painter.d
    public long l() {
        return this.painter.l();
    }

    @Override // androidx.compose.ui.graphics.painter.d
    public void n(androidx.compose.ui.graphics.drawscope.f drawScope) {
        drawScope.getClass();
        androidx.compose.ui.graphics.painter.d.k(this.painter, drawScope, drawScope.a(), 0.0f, null, 6, null);
    }
}
