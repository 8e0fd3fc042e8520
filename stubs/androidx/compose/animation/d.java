/*
 * Compose bridge: androidx.compose.animation.d is the renamed AnimatedContentScope; it extends the real
 * interface and the renamed AnimatedVisibilityScope (j). d.of wraps a real one (AnimatedContent content
 * gets its scope as a d).
 * Not the project's own code.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.Bridged;

public interface d extends AnimatedContentScope, j {
    static d of(AnimatedContentScope scope) {
        if (scope == null || scope instanceof d) return (d) scope;
        return new W(scope);
    }

    final class W implements d, Bridged {
        private final AnimatedContentScope s;
        W(AnimatedContentScope s) { this.s = s; }
        @Override public Object real() { return s; }
        @Override public Transition<EnterExitState> getTransition() { return s.getTransition(); }
    }
}
