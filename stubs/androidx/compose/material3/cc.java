/*
 * Compose bridge: androidx.compose.material3.cc is the renamed SheetState (a final class, so cc holds
 * the real one: real() / cc.real(x) unwrap it before it goes to a real ModalBottomSheet; cc.of wraps).
 * g = getCurrentValue (the real SheetValue).
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Bridged;

public final class cc implements Bridged {
    private final SheetState d;

    private cc(SheetState d) { this.d = d; }

    public static cc of(SheetState d) { return d == null ? null : new cc(d); }

    public static SheetState real(Object x) { return x instanceof cc ? ((cc) x).d : (SheetState) x; }

    /** getCurrentValue */
    public SheetValue g() { return d.getCurrentValue(); }

    @Override public Object real() { return d; }
    @Override public boolean equals(Object o) { return o == this || (o instanceof cc && ((cc) o).d == d); }
    @Override public int hashCode() { return d.hashCode(); }
}
