/*
 * Compose bridge: androidx.compose.foundation.lazy.e is the renamed LazyItemScope; it extends the real
 * interface (e.of wraps a real scope: BridgeLambdas turns the scope that real lazy lists hand to item
 * content into an e). Static c = animateItem$default, d = fillParentMaxSize$default.
 * Not the project's own code.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;

public interface e extends LazyItemScope {
    /** animateItem$default */
    static r c(LazyItemScope scope, Modifier modifier, Object fadeInSpec, Object placementSpec, Object fadeOutSpec,
            int mask, Object marker) {
        return r.of((Modifier) BridgeMh.call(BridgeMh.find(LazyItemScope.class, "animateItem$default", 7), real(scope),
                r.real(modifier), f0.unwrap(fadeInSpec), f0.unwrap(placementSpec), f0.unwrap(fadeOutSpec), mask, marker));
    }

    /** fillParentMaxSize$default */
    static r d(LazyItemScope scope, Modifier modifier, float fraction, int mask, Object marker) {
        return r.of(real(scope).fillParentMaxSize(r.real(modifier), (mask & 1) != 0 ? 1f : fraction));
    }

    static LazyItemScope real(LazyItemScope scope) {
        return scope instanceof Bridged ? (LazyItemScope) ((Bridged) scope).real() : scope;
    }

    static e of(LazyItemScope scope) {
        if (scope == null || scope instanceof e) return (e) scope;
        return new W(scope);
    }

    final class W implements e, Bridged {
        private final LazyItemScope d;
        W(LazyItemScope d) { this.d = d; }
        @Override public Object real() { return d; }
        @Override public Modifier fillParentMaxSize(Modifier m, float f) { return d.fillParentMaxSize(r.real(m), f); }
        @Override public Modifier fillParentMaxWidth(Modifier m, float f) { return d.fillParentMaxWidth(r.real(m), f); }
        @Override public Modifier fillParentMaxHeight(Modifier m, float f) { return d.fillParentMaxHeight(r.real(m), f); }
        @Override public Modifier animateItem(Modifier m, FiniteAnimationSpec<Float> a,
                FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset> b, FiniteAnimationSpec<Float> c) {
            return d.animateItem(r.real(m), a, b, c);
        }
    }
}
