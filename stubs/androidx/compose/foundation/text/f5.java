/*
 * Compose bridge: androidx.compose.foundation.text.f5 is the renamed TextAutoSize: f5 holds the real one.
 * f5.a (and f5.a_5) is the Companion, of type f5.a; static f5.a.b = StepBased$default(companion, minFontSize,
 * maxFontSize, stepSize, mask, marker) (TextUnits as raw longs).
 * Not the project's own code.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;

public final class f5 implements Bridged {
    public static final a a = new a();
    public static final a a_5 = a;

    private final TextAutoSize d;

    private f5(TextAutoSize d) { this.d = d; }

    public static f5 of(TextAutoSize t) { return t == null ? null : new f5(t); }

    @Override public Object real() { return d; }

    public static final class a {
        private a() {}

        /** StepBased-vU-0ePk$default */
        public static f5 b(a companion, long minFontSize, long maxFontSize, long stepSize, int mask, Object marker) {
            return of((TextAutoSize) BridgeMh.call(BridgeMh.find(TextAutoSize.Companion.class,
                    "StepBased-vU-0ePk$default", 6), TextAutoSize.Companion, minFontSize, maxFontSize, stepSize, mask,
                    marker));
        }
    }
}
