/*
 * Compose bridge: androidx.compose.foundation.pager.u0 is the renamed PagerScope; it extends the real
 * interface (no members). u0.of turns the real scope that HorizontalPager hands to a page into a u0
 * (BridgeLambdas.arg does it for compiled-form page lambdas).
 * Not the project's own code.
 */
package androidx.compose.foundation.pager;

import androidx.compose.runtime.Bridged;

public interface u0 extends PagerScope {
    /** A real PagerScope as a u0. */
    static u0 of(PagerScope scope) {
        if (scope == null || scope instanceof u0) return (u0) scope;
        return new W(scope);
    }

    final class W implements u0, Bridged {
        private final PagerScope d;
        W(PagerScope d) { this.d = d; }
        @Override public Object real() { return d; }
    }
}
