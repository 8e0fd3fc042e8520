/*
 * Compose bridge: androidx.compose.foundation.layout.v4 is the renamed WindowInsetsPaddingKt (alphabetical):
 * a = consumeWindowInsets(PaddingValues), d = windowInsetsPadding(WindowInsets).
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;

public final class v4 {
    private v4() {}

    /** consumeWindowInsets(PaddingValues) */
    public static r a(Modifier modifier, PaddingValues paddingValues) {
        return r.of(WindowInsetsPaddingKt.consumeWindowInsets(r.real(modifier), h3.real(paddingValues)));
    }

    /** windowInsetsPadding */
    public static r d(Modifier modifier, WindowInsets insets) {
        return r.of(WindowInsetsPaddingKt.windowInsetsPadding(r.real(modifier), r4.real(insets)));
    }
}
