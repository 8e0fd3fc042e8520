/*
 * Compose bridge: androidx.compose.ui.text.e4 is the renamed TextMeasurerHelperKt: a =
 * rememberTextMeasurer(cacheSize) (composer, changed and default mask handed on), as the renamed d4.
 * Not the project's own code.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.Composer;

public final class e4 {
    private e4() {}

    /** rememberTextMeasurer */
    public static d4 a(int cacheSize, Composer composer, int changed, int mask) {
        return d4.of(TextMeasurerHelperKt.rememberTextMeasurer(cacheSize, composer, changed, mask));
    }
}
