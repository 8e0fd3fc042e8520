/*
 * Compose bridge: androidx.compose.material3.k0 is the renamed material3 BottomSheetScaffoldKt:
 * d = rememberStandardBottomSheetState(initialValue, confirmValueChange, skipHiddenState) (composer,
 * changed and default mask handed on), as the renamed SheetState (cc).
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public final class k0 {
    private k0() {}

    /** rememberStandardBottomSheetState */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static cc d(SheetValue initialValue, Function1 confirmValueChange, boolean skipHiddenState, Composer composer,
            int changed, int mask) {
        return cc.of(BottomSheetScaffoldKt.rememberStandardBottomSheetState(initialValue, confirmValueChange,
                skipHiddenState, composer, changed, mask));
    }
}
