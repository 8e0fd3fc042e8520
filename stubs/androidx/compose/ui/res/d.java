/*
 * Compose bridge: androidx.compose.ui.res.d is the renamed PainterResources_androidKt:
 * c = painterResource, returning the renamed Painter (graphics.painter.d).
 * Not the project's own code.
 */
package androidx.compose.ui.res;

import androidx.compose.runtime.Composer;

public final class d {
    private d() {}

    /** painterResource */
    public static androidx.compose.ui.graphics.painter.d c(int id, Composer composer, int changed) {
        return androidx.compose.ui.graphics.painter.d.of(PainterResources_androidKt.painterResource(id, composer, changed));
    }
}
