/*
 * Compose bridge: androidx.compose.foundation.lazy.d is the renamed LazyDslKt: c = LazyColumn and
 * d = LazyRow (the 13-parameter forms with overscrollEffect), composer and the real function's
 * changed/default ints handed on as they come; the content gets the list scope as a q0; the state may
 * be the renamed y0.
 * Not the project's own code.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class d {
    private d() {}

    private static Function1<LazyListScope, Unit> content(Function1 content) {
        return scope -> {
            content.invoke(q0.of(scope));
            return Unit.INSTANCE;
        };
    }

    private static Modifier m(Modifier modifier) {
        return modifier == null ? null : androidx.compose.ui.r.real(modifier);
    }

    /** LazyColumn */
    public static void c(Modifier modifier, Object state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Object overscrollEffect, Function1 content, Composer composer, int changed, int mask) {
        LazyDslKt.LazyColumn(m(modifier), (LazyListState) f0.unwrap(state),
                contentPadding == null ? null : androidx.compose.foundation.layout.h3.real(contentPadding), reverseLayout,
                verticalArrangement == null ? null : androidx.compose.foundation.layout.k.real(verticalArrangement),
                horizontalAlignment == null ? null : androidx.compose.ui.c.real(horizontalAlignment),
                (FlingBehavior) f0.unwrap(flingBehavior), userScrollEnabled, (OverscrollEffect) f0.unwrap(overscrollEffect),
                content(content), composer, changed, mask);
    }

    /** LazyRow */
    public static void d(Modifier modifier, Object state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Object overscrollEffect, Function1 content, Composer composer, int changed, int mask) {
        LazyDslKt.LazyRow(m(modifier), (LazyListState) f0.unwrap(state),
                contentPadding == null ? null : androidx.compose.foundation.layout.h3.real(contentPadding), reverseLayout,
                horizontalArrangement == null ? null : androidx.compose.foundation.layout.k.real(horizontalArrangement),
                verticalAlignment == null ? null : androidx.compose.ui.c.real(verticalAlignment),
                (FlingBehavior) f0.unwrap(flingBehavior), userScrollEnabled, (OverscrollEffect) f0.unwrap(overscrollEffect),
                content(content), composer, changed, mask);
    }
}
