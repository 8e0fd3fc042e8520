/*
 * Compose bridge: androidx.compose.foundation.layout.i5 is the renamed WindowInsetsPadding_androidKt:
 * m = imePadding (after padding(inner).consumeWindowInsets(inner)), o = statusBarsPadding (a toolbar),
 * p = systemBarsPadding (screen and sheet roots). Read from the call sites and the alphabetical order of
 * the kept members; o/p are the least certain.
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;

public final class i5 {
    private i5() {}

    /** imePadding */
    public static r m(Modifier modifier) { return r.of(WindowInsetsPadding_androidKt.imePadding(r.real(modifier))); }

    /** statusBarsPadding */
    public static r o(Modifier modifier) { return r.of(WindowInsetsPadding_androidKt.statusBarsPadding(r.real(modifier))); }

    /** systemBarsPadding */
    public static r p(Modifier modifier) { return r.of(WindowInsetsPadding_androidKt.systemBarsPadding(r.real(modifier))); }
}
