/*
 * Compose bridge: androidx.compose.ui.graphics.drawscope.d is the renamed DrawContext (f.d2 =
 * getDrawContext): d holds the real one (real() unwraps). a = size and g = setSize (raw Size longs),
 * f = canvas (as d.a: s = save, j = restore), d = transform (as d.b: c = clipRect(left, top, right,
 * bottom, clipOp)).
 * Not the project's own code.
 */
package androidx.compose.ui.graphics.drawscope;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;
import androidx.compose.ui.graphics.Canvas;

public final class d implements Bridged {
    private final DrawContext c;

    private d(DrawContext c) { this.c = c; }

    public static d of(DrawContext c) { return new d(c); }

    /** getSize */
    public long a() { return (Long) BridgeMh.call(BridgeMh.find(DrawContext.class, "getSize-NH-jbRc", 0), c); }

    /** setSize */
    public void g(long size) { BridgeMh.call(BridgeMh.find(DrawContext.class, "setSize-uvyYCjk", 1), c, size); }

    /** getCanvas */
    public a f() { return new a(c.getCanvas()); }

    /** getTransform */
    public b d() { return new b(c.getTransform()); }

    @Override public Object real() { return c; }

    /** The renamed Canvas, as the draw context hands it out. */
    public static final class a implements Bridged {
        private final Canvas c;

        a(Canvas c) { this.c = c; }

        /** save */
        public void s() { c.save(); }

        /** restore */
        public void j() { c.restore(); }

        @Override public Object real() { return c; }
    }

    /** The renamed DrawTransform, as the draw context hands it out. */
    public static final class b implements Bridged {
        private final DrawTransform t;

        b(DrawTransform t) { this.t = t; }

        /** clipRect */
        public void c(float left, float top, float right, float bottom, int clipOp) {
            BridgeMh.call(BridgeMh.find(DrawTransform.class, "clipRect-N_I0leg", 5), t, left, top, right, bottom, clipOp);
        }

        @Override public Object real() { return t; }
    }
}
