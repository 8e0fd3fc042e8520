/*
 * Compose bridge: androidx.compose.ui.res.e is the renamed PrimitiveResources_androidKt
 * (a = booleanResource, b = dimensionResource, a raw Dp float; real names in alphabetical order).
 * Not the project's own code.
 */
package androidx.compose.ui.res;

import androidx.compose.runtime.Composer;

public final class e {
    private e() {}

    /** booleanResource */
    public static boolean a(int id, Composer composer, int changed) {
        return PrimitiveResources_androidKt.booleanResource(id, composer, changed);
    }

    /** dimensionResource */
    public static float b(int id, Composer composer, int changed) {
        return PrimitiveResources_androidKt.dimensionResource(id, composer, changed);
    }
}
