/*
 * Compose bridge: androidx.compose.animation.f is the renamed AnimatedContentTransitionScope (a sealed
 * interface whose abstract members have mangled names, so neither Kotlin nor Java can implement it here):
 * f holds the real scope. Compiled-form transition lambdas only cast their argument to f; whoever hands
 * such a lambda to real Compose passes the scope through f.of and unwraps the w / y result.
 * Not the project's own code.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Bridged;

public final class f implements Bridged {
    private final AnimatedContentTransitionScope<?> d;

    private f(AnimatedContentTransitionScope<?> d) { this.d = d; }

    public static f of(AnimatedContentTransitionScope<?> scope) { return scope == null ? null : new f(scope); }

    @Override public Object real() { return d; }
}
