/*
 * Compose bridge: androidx.compose.material.e0 is the renamed material ButtonColors; of(real) wraps a real one
 * and hands both colour calls on to it.
 * Not the project's own code.
 */
package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;

public interface e0 extends ButtonColors {
    static e0 of(ButtonColors real) {
        return new e0() {
            @Override
            public State<Color> backgroundColor(boolean enabled, Composer composer, int changed) {
                return real.backgroundColor(enabled, composer, changed);
            }

            @Override
            public State<Color> contentColor(boolean enabled, Composer composer, int changed) {
                return real.contentColor(enabled, composer, changed);
            }
        };
    }
}
