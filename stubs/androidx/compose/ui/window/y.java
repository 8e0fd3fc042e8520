/*
 * Compose bridge: androidx.compose.ui.window.y is the renamed AndroidPopup_androidKt:
 * n = Popup(popupPositionProvider, onDismissRequest, properties, content) (composer, changed, default
 * mask handed on).
 * Not the project's own code.
 */
package androidx.compose.ui.window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class y {
    private y() {}

    /** Popup */
    public static void n(PopupPositionProvider popupPositionProvider, Function0 onDismissRequest, Object properties, Function2 content,
            Composer composer, int changed, int mask) {
        AndroidPopup_androidKt.Popup(popupPositionProvider, onDismissRequest, (PopupProperties) f0.unwrap(properties), content,
                composer, changed, mask);
    }
}
