/*
 * Compose bridge: androidx.compose.material3.m7 is the renamed material3 MaterialThemeKt:
 * f = MaterialTheme(colorScheme, shapes, typography, content) (colorScheme as the renamed c1 or a real
 * one).
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class m7 {
    private m7() {}

    /** MaterialTheme(colorScheme, shapes, typography, content) */
    public static void f(Object colorScheme, Object shapes, Object typography, Function2 content, Composer composer,
            int changed, int defaults) {
        MaterialThemeKt.MaterialTheme((ColorScheme) f0.unwrap(colorScheme), (Shapes) f0.unwrap(shapes),
                (Typography) f0.unwrap(typography), content, composer, changed, defaults);
    }
}
