/*
 * Compose bridge: androidx.compose.runtime.s4 is the renamed ScopeUpdateScope that the renamed
 * endRestartGroup (r.l()) returns; a(block) is updateScope, with the composer handed to the block
 * as an r. Two forms: a(U) takes the compiled code's untyped lambdas (parameters r and int, any
 * return: the restart call may be void), a(Object) a Function2 object (new Function2, casts,
 * Kotlin lambdas).
 * Not the project's own code.
 */
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class s4 {
    private final ScopeUpdateScope scope;

    s4(ScopeUpdateScope scope) {
        this.scope = scope;
    }

    /** A restart block as the compiled code writes it. */
    @FunctionalInterface
    public interface U {
        void invoke(r composer, int changed);
    }

    /** updateScope (an untyped restart lambda) */
    public void a(U block) {
        scope.updateScope((c, changed) -> {
            block.invoke(r.of(c), changed);
            return Unit.INSTANCE;
        });
    }

    /** updateScope (a Function2) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void a(Object block) {
        Function2 f = (Function2) block;
        scope.updateScope((c, changed) -> {
            f.invoke(r.of(c), changed);
            return Unit.INSTANCE;
        });
    }
}
