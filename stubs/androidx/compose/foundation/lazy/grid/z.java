/*
 * Compose bridge: androidx.compose.foundation.lazy.grid.z is the renamed LazyGridItemScope; z.of wraps the real
 * scope that a lazy grid hands to its item content (see BridgeLambdas.arg).
 * Not the project's own code.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.Bridged;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;

public interface z extends LazyGridItemScope {
    static z of(LazyGridItemScope scope) {
        if (scope == null || scope instanceof z) return (z) scope;
        return new W(scope);
    }

    final class W implements z, Bridged {
        private final LazyGridItemScope d;
        W(LazyGridItemScope d) { this.d = d; }
        @Override public Object real() { return d; }
        @Override public Modifier animateItem(Modifier m, FiniteAnimationSpec<Float> a,
                FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset> b, FiniteAnimationSpec<Float> c) {
            return d.animateItem(r.real(m), a, b, c);
        }
    }
}
