/*
 * Compose bridge: androidx.compose.foundation.text.input.q is the renamed TextFieldStateKt:
 * f = rememberTextFieldState(initialText, initialSelection) = rememberTextFieldState-Le-punE, then the composer
 * and the real function's changed/default ints, handed on as they come; the state comes back as the renamed o.
 * h = setTextAndPlaceCursorAtEnd(state, text).
 * Not the project's own code.
 */
package androidx.compose.foundation.text.input;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;

public final class q {
    private static MethodHandle remember;

    private q() {}

    /** rememberTextFieldState-Le-punE */
    public static o f(String initialText, long initialSelection, Composer composer, int changed, int defaults) {
        if (remember == null) remember = BridgeMh.find(TextFieldStateKt.class, "rememberTextFieldState-Le-punE", 5);
        return o.of((TextFieldState) BridgeMh.call(remember, initialText, initialSelection, composer, changed, defaults));
    }

    /** setTextAndPlaceCursorAtEnd */
    public static void h(TextFieldState state, String text) {
        TextFieldStateKt.setTextAndPlaceCursorAtEnd(state, text);
    }
}
