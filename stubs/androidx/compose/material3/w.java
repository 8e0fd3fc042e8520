/*
 * Compose bridge: androidx.compose.material3.w is the renamed material3 AppBarKt: k = TopAppBar(title,
 * modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior) =
 * TopAppBar-GHTll3U (11 arguments, through a method handle with the caller's composer and ints); renamed
 * values (colors je, insets r4, modifier) unwrapped.
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.BridgeLambdas;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class w {
    private w() {}

    /** TopAppBar-GHTll3U */
    public static void k(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions,
            float expandedHeight, Object windowInsets, Object colors, Object scrollBehavior, Composer composer,
            int changed, int mask) {
        BridgeMh.call(BridgeMh.find(AppBarKt.class, "TopAppBar-GHTll3U", 11), BridgeLambdas.adapt(title),
                f0.unwrap(modifier), navigationIcon == null ? null : BridgeLambdas.adapt(navigationIcon),
                actions == null ? null : BridgeLambdas.adapt(actions), expandedHeight, f0.unwrap(windowInsets),
                f0.unwrap(colors), f0.unwrap(scrollBehavior), composer, changed, mask);
    }
}
