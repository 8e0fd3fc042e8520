/*
 * Compose bridge: androidx.compose.ui.res.i is the renamed VectorResources_androidKt:
 * b = ImageVector.vectorResource(id), as the renamed ImageVector (graphics.vector.e).
 * Not the project's own code.
 */
package androidx.compose.ui.res;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class i {
    private i() {}

    /** vectorResource */
    public static androidx.compose.ui.graphics.vector.e b(Object companion, int id, Composer composer, int changed) {
        return androidx.compose.ui.graphics.vector.e.of(VectorResources_androidKt.vectorResource(ImageVector.Companion, id, composer, changed));
    }
}
