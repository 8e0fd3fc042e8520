/*
 * Compose bridge: androidx.compose.foundation.layout.d1 is the renamed FlowLayoutKt:
 * h = FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment,
 * maxItemsInEachRow, maxLines, content) (10 arguments: no overflow), composer and the real function's
 * changed/default ints handed on; the content gets its scope as a p1.
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.BridgeLambdas;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class d1 {
    private d1() {}

    /** FlowRow */
    public static void h(Modifier modifier, Arrangement.Horizontal horizontalArrangement,
            Arrangement.Vertical verticalArrangement, Alignment.Vertical itemVerticalAlignment, int maxItemsInEachRow,
            int maxLines, Function3 content, Composer composer, int changed, int mask) {
        FlowLayoutKt.FlowRow(modifier == null ? null : androidx.compose.ui.r.real(modifier),
                horizontalArrangement == null ? null : k.real(horizontalArrangement),
                verticalArrangement == null ? null : k.real(verticalArrangement),
                itemVerticalAlignment == null ? null : androidx.compose.ui.c.real(itemVerticalAlignment),
                maxItemsInEachRow, maxLines, (Function3) BridgeLambdas.adapt(content), composer, changed, mask);
    }
}
