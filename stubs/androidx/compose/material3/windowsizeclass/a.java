/*
 * Compose bridge: androidx.compose.material3.windowsizeclass.a is the renamed
 * AndroidWindowSizeClass_androidKt: a = calculateWindowSizeClass(activity), then the composer and
 * changed of the real function; the real WindowSizeClass comes back as c.
 * Not the project's own code.
 */
package androidx.compose.material3.windowsizeclass;

import android.app.Activity;
import androidx.compose.runtime.Composer;

public final class a {
    private a() {}

    /** calculateWindowSizeClass */
    public static c a(Activity activity, Composer composer, int changed) {
        return c.of(AndroidWindowSizeClass_androidKt.calculateWindowSizeClass(activity, composer, changed));
    }
}
