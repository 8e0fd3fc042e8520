/*
 * Compose bridge: androidx.compose.ui.res.a is the renamed ColorResources_androidKt:
 * a = colorResource (a raw Color long).
 * Not the project's own code.
 */
package androidx.compose.ui.res;

import androidx.compose.runtime.Composer;

public final class a {
    private a() {}

    /** colorResource */
    public static long a(int id, Composer composer, int changed) {
        return ColorResources_androidKt.colorResource(id, composer, changed);
    }
}
