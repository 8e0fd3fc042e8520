/*
 * Compose bridge: androidx.compose.animation.j is the renamed AnimatedVisibilityScope; it extends the
 * real interface. j.of turns a real scope into a j (BridgeLambdas.arg does so for AnimatedVisibility
 * content).
 * Not the project's own code.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.Bridged;

public interface j extends AnimatedVisibilityScope {
    /** A real AnimatedVisibilityScope as a j (a d when it is an AnimatedContentScope). */
    static j of(AnimatedVisibilityScope scope) {
        if (scope == null || scope instanceof j) return (j) scope;
        if (scope instanceof AnimatedContentScope) return d.of((AnimatedContentScope) scope);
        return new W(scope);
    }

    final class W implements j, Bridged {
        private final AnimatedVisibilityScope s;
        W(AnimatedVisibilityScope s) { this.s = s; }
        @Override public Object real() { return s; }
        @Override public Transition<EnterExitState> getTransition() { return s.getTransition(); }
    }
}
