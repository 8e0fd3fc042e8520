/*
 * Compose bridge: androidx.compose.material3.r8 is the renamed material3 ModalBottomSheetKt:
 * C = rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange) (composer, changed,
 * default mask handed on), as the renamed SheetState (cc). The state is remembered by real Compose, so
 * the same real SheetState comes back on each pass (cc equality follows it).
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public final class r8 {
    private r8() {}

    /** rememberModalBottomSheetState */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static cc C(boolean skipPartiallyExpanded, Function1 confirmValueChange, Composer composer, int changed, int mask) {
        return cc.of(ModalBottomSheetKt.rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange, composer,
                changed, mask));
    }
}
