/*
 * Compose bridge: androidx.compose.material3.eb is the renamed ScaffoldDefaults; eb.a is the object, a(composer,
 * changed) = contentWindowInsets as the renamed WindowInsets (r4).
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.r4;
import androidx.compose.runtime.Composer;

public final class eb {
    private eb() {}

    public static final a a = new a();

    public static final class a {
        private a() {}

        /** contentWindowInsets */
        public r4 a(Composer composer, int changed) {
            return r4.of(ScaffoldDefaults.INSTANCE.getContentWindowInsets(composer, changed));
        }
    }
}
