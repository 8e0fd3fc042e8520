/*
 * Compose bridge: androidx.compose.ui.semantics.h is the renamed CustomAccessibilityAction (a final
 * class, so h holds a real one; real() unwraps; f1.i0 unwraps a list of them). Constructor (label,
 * action).
 * Not the project's own code.
 */
package androidx.compose.ui.semantics;

import androidx.compose.runtime.Bridged;
import kotlin.jvm.functions.Function0;

public final class h implements Bridged {
    private final CustomAccessibilityAction d;

    @SuppressWarnings("unchecked")
    public h(String label, Function0 action) {
        d = new CustomAccessibilityAction(label, action);
    }

    @Override public Object real() { return d; }
    @Override public boolean equals(Object o) { return o instanceof h && ((h) o).d.equals(d); }
    @Override public int hashCode() { return d.hashCode(); }
}
