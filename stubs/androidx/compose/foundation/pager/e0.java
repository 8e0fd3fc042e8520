/*
 * Compose bridge: androidx.compose.foundation.pager.e0 is the renamed PagerKt. g = HorizontalPager
 * (the form with overscrollEffect; Dp pageSpacing as a raw float), composer and the real function's
 * changed/default ints handed on as they come; the page content gets the pager scope as a u0
 * (BridgeLambdas). Called through a method handle (its JVM name is mangled).
 * Not the project's own code.
 */
package androidx.compose.foundation.pager;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.BridgeLambdas;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class e0 {
    private e0() {}

    private static MethodHandle horizontalPager;

    /** HorizontalPager */
    public static void g(PagerState state, Modifier modifier, PaddingValues contentPadding, Object pageSize,
            int beyondViewportPageCount, float pageSpacing, Object verticalAlignment, Object flingBehavior,
            boolean userScrollEnabled, boolean reverseLayout, Function1 key, Object pageNestedScrollConnection,
            Object snapPosition, Object overscrollEffect, Function4 pageContent, Composer composer, int changed,
            int changed1, int mask) {
        if (horizontalPager == null) horizontalPager = BridgeMh.find(PagerKt.class, "HorizontalPager--8jOkeI", 19);
        BridgeMh.call(horizontalPager, state, modifier == null ? null : androidx.compose.ui.r.real(modifier),
                contentPadding == null ? null : androidx.compose.foundation.layout.h3.real(contentPadding),
                f0.unwrap(pageSize), beyondViewportPageCount, pageSpacing, f0.unwrap(verticalAlignment),
                f0.unwrap(flingBehavior), userScrollEnabled, reverseLayout, key, f0.unwrap(pageNestedScrollConnection),
                f0.unwrap(snapPosition), f0.unwrap(overscrollEffect), BridgeLambdas.adapt(pageContent), composer,
                changed, changed1, mask);
    }
}
